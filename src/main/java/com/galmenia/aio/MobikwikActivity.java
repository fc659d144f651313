package com.galmenia.aio;

/**
 * Mobikwik, in the shared site screen.
 */
public class MobikwikActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.mobikwik.com/";
    }
}
