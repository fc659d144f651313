package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.QuoraDownloadListener;

/**
 * Quora, in the shared site screen.
 */
public class QuoraActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.quora.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new QuoraDownloadListener(this, url, userAgent, fileName);
    }
}
