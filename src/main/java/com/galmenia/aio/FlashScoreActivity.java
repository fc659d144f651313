package com.galmenia.aio;

/**
 * FlashScore, in the shared site screen.
 */
public class FlashScoreActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.flashscore.com/";
    }
}
