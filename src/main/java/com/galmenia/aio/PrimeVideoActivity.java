package com.galmenia.aio;

/**
 * Alt Balaji, in the shared site screen.
 */
public class PrimeVideoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.altbalaji.com/";
    }
}
