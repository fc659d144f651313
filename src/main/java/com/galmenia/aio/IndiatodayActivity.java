package com.galmenia.aio;

/**
 * India Today, in the shared site screen.
 */
public class IndiatodayActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.indiatoday.in/";
    }
}
