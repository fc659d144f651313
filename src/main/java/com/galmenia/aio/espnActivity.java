package com.galmenia.aio;

/**
 * ESPN, in the shared site screen.
 */
public class espnActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.espn.in/";
    }
}
