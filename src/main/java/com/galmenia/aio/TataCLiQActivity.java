package com.galmenia.aio;

/**
 * TataCliq, in the shared site screen.
 */
public class TataCLiQActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.tatacliq.com/";
    }
}
