package com.galmenia.aio;

/**
 * Golf, in the shared site screen.
 */
public class GolfActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.pgatour.com/";
    }
}
