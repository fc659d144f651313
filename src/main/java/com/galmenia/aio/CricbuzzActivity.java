package com.galmenia.aio;

/**
 * Cricbuzz, in the shared site screen.
 */
public class CricbuzzActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.cricbuzz.com/";
    }
}
