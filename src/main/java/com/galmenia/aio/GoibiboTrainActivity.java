package com.galmenia.aio;

/**
 * Agoda, in the shared site screen.
 */
public class GoibiboTrainActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.agoda.com/";
    }
}
