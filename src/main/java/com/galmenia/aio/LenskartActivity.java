package com.galmenia.aio;

/**
 * Lenskart, in the shared site screen.
 */
public class LenskartActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.lenskart.com/";
    }
}
