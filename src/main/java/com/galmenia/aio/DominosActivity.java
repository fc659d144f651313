package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.DominosDownloadListener;

/**
 * Dominos, in the shared site screen.
 */
public class DominosActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.dominos.co.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new DominosDownloadListener(this, url, userAgent, fileName);
    }
}
