package com.galmenia.aio;

/**
 * Ola, in the shared site screen.
 */
public class OLAActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.olacabs.com/";
    }
}
