package com.galmenia.aio;

/**
 * Magic Bricks, in the shared site screen.
 */
public class MagicBricksActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.magicbricks.com/";
    }
}
