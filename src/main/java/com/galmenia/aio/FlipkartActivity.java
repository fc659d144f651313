package com.galmenia.aio;

/**
 * Flipkart, in the shared site screen.
 */
public class FlipkartActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.flipkart.com/";
    }
}
