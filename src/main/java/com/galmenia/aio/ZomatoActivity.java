package com.galmenia.aio;

/**
 * Zomato, in the shared site screen.
 */
public class ZomatoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.zomato.com/";
    }
}
