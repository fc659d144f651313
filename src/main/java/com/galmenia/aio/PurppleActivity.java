package com.galmenia.aio;

/**
 * Purpple, in the shared site screen.
 */
public class PurppleActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.purplle.com/";
    }
}
