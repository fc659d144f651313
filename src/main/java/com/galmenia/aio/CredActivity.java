package com.galmenia.aio;

/**
 * Cred, in the shared site screen.
 */
public class CredActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://cred.club/";
    }
}
