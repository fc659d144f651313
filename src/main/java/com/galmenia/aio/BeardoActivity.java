package com.galmenia.aio;

/**
 * Beardo, in the shared site screen.
 */
public class BeardoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.beardo.in/";
    }
}
