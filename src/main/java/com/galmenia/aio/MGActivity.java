package com.galmenia.aio;

/**
 * 1mg, in the shared site screen.
 */
public class MGActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.1mg.com/";
    }
}
