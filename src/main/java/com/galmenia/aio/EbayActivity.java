package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.EbayCancelListener;
import app.dialog.EbayDownloadListener;

/**
 * Ebay, in the shared site screen.
 */
public class EbayActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.ebay.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new EbayDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new EbayCancelListener(this);
    }
}
