package com.galmenia.aio;

/**
 * Fab Hotel, in the shared site screen.
 */
public class UberActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.fabhotels.com/";
    }
}
