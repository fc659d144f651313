package com.galmenia.aio;

/**
 * Mamaearth, in the shared site screen.
 */
public class SugarActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://mamaearth.in/";
    }
}
