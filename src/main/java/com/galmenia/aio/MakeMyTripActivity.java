package com.galmenia.aio;

/**
 * MakeMyTrip, in the shared site screen.
 */
public class MakeMyTripActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.makemytrip.com/";
    }
}
