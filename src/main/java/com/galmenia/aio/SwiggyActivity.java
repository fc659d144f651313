package com.galmenia.aio;

/**
 * Swiggy, in the shared site screen.
 */
public class SwiggyActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.swiggy.com/";
    }
}
