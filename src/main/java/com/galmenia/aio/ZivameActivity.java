package com.galmenia.aio;

/**
 * Zivame, in the shared site screen.
 */
public class ZivameActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.zivame.com/";
    }
}
