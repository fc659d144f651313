package com.galmenia.aio;

/**
 * 99 Acre, in the shared site screen.
 */
public class AcreActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.99acres.com/";
    }
}
