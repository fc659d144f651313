package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.AbpDownloadListener;

/**
 * ABP, in the shared site screen.
 */
public class ABPActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.abplive.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new AbpDownloadListener(this, url, userAgent, fileName);
    }
}
