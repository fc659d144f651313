package com.galmenia.aio;

/**
 * Groffers, in the shared site screen.
 */
public class FoodCloudActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://grofers.com/";
    }
}
