package com.galmenia.aio;

/**
 * Nykka Fashion, in the shared site screen.
 */
public class NykkaFashionActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.nykaafashion.com/";
    }
}
