package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.InstagramDownloadListener;

/**
 * Instagram, in the shared site screen.
 */
public class InstagramActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.instagram.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new InstagramDownloadListener(this, url, userAgent, fileName);
    }
}
