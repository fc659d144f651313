package com.galmenia.aio;

/**
 * Goibibo, in the shared site screen.
 */
public class GoibiboActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.goibibo.com/";
    }
}
