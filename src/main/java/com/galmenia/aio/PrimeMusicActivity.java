package com.galmenia.aio;

/**
 * Udemy, in the shared site screen.
 */
public class PrimeMusicActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.udemy.com/";
    }
}
