package com.galmenia.aio;

/**
 * Nykaa, in the shared site screen.
 */
public class NykaaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.nykaa.com/";
    }
}
