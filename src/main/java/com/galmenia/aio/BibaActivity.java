package com.galmenia.aio;

/**
 * Biba, in the shared site screen.
 */
public class BibaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.biba.in/";
    }
}
