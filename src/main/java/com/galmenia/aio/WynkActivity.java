package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.WynkCancelListener;
import app.dialog.WynkDownloadListener;

/**
 * Wynk, in the shared site screen.
 */
public class WynkActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://wynk.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new WynkDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new WynkCancelListener(this);
    }
}
