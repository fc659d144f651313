package com.galmenia.aio;

/**
 * Quikr, in the shared site screen.
 */
public class QuikrActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.quikr.com/";
    }
}
