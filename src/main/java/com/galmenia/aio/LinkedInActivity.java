package com.galmenia.aio;

/**
 * LinkedIn, in the shared site screen.
 */
public class LinkedInActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.linkedin.com/";
    }
}
