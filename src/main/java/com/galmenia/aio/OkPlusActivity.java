package com.galmenia.aio;

/**
 * Envato, in the shared site screen.
 */
public class OkPlusActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.envato.com/";
    }
}
