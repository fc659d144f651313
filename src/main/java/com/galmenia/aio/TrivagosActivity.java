package com.galmenia.aio;

/**
 * Hotels, in the shared site screen.
 */
public class TrivagosActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.hotels.com/";
    }
}
