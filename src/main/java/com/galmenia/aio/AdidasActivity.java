package com.galmenia.aio;

/**
 * Adidas, in the shared site screen.
 */
public class AdidasActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.adidas.co.in/";
    }
}
