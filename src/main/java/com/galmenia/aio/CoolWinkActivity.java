package com.galmenia.aio;

/**
 * CoolWink, in the shared site screen.
 */
public class CoolWinkActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.coolwinks.com/";
    }
}
