package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.SriSriDownloadListener;

/**
 * The Man Company, in the shared site screen.
 */
public class SriSriActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.themancompany.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new SriSriDownloadListener(this, url, userAgent, fileName);
    }
}
