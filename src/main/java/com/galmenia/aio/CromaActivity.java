package com.galmenia.aio;

/**
 * Croma, in the shared site screen.
 */
public class CromaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.croma.com/";
    }
}
