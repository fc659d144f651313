package com.galmenia.aio;

/**
 * Makaan, in the shared site screen.
 */
public class MakaanActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.makaan.com/";
    }
}
