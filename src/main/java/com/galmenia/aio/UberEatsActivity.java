package com.galmenia.aio;

/**
 * Uber Eats, in the shared site screen.
 */
public class UberEatsActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.ubereats.com/";
    }
}
