package com.galmenia.aio;

/**
 * IndiaMart, in the shared site screen.
 */
public class IndiaMartActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.indiamart.com/";
    }
}
