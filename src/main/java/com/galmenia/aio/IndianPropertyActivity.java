package com.galmenia.aio;

/**
 * Home Town, in the shared site screen.
 */
public class IndianPropertyActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.hometown.in/";
    }
}
