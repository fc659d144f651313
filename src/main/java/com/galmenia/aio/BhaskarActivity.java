package com.galmenia.aio;

/**
 * Bhaskar, in the shared site screen.
 */
public class BhaskarActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.bhaskar.com/";
    }
}
