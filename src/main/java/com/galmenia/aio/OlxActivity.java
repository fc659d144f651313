package com.galmenia.aio;

/**
 * Olx, in the shared site screen.
 */
public class OlxActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.olx.in/";
    }
}
