package com.galmenia.aio;

/**
 * Google Pay, in the shared site screen.
 */
public class GooglePayActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://pay.google.com/";
    }
}
