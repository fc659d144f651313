package com.galmenia.aio;

/**
 * Zee News, in the shared site screen.
 */
public class Indiactivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://zeenews.india.com/";
    }
}
