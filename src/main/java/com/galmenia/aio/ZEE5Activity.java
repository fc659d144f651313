package com.galmenia.aio;

/**
 * Zee5, in the shared site screen.
 */
public class ZEE5Activity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.zee5.com/";
    }
}
