package com.galmenia.aio;

/**
 * Bewakoof, in the shared site screen.
 */
public class BewakoofActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.bewakoof.com/";
    }
}
