package com.galmenia.aio;

/**
 * First Cry, in the shared site screen.
 */
public class FirstCryActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.firstcry.com/";
    }
}
