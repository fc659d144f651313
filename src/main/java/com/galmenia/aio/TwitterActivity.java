package com.galmenia.aio;

/**
 * Twitter, in the shared site screen.
 */
public class TwitterActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://twitter.com/";
    }
}
