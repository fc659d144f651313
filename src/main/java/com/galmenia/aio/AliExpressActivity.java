package com.galmenia.aio;

/**
 * AliExpress, in the shared site screen.
 */
public class AliExpressActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.aliexpress.com/";
    }
}
