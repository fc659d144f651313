package com.galmenia.aio;

/**
 * BookMyShow, in the shared site screen.
 */
public class BookMyShowActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://in.bookmyshow.com/";
    }
}
