package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.TrivagoDownloadListener;

/**
 * Confirmtkt, in the shared site screen.
 */
public class TrivagoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.confirmtkt.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TrivagoDownloadListener(this, url, userAgent, fileName);
    }
}
