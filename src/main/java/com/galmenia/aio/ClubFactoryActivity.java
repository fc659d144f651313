package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ClubFactoryCancelListener;
import app.dialog.ClubFactoryDownloadListener;

/**
 * Jockey, in the shared site screen.
 */
public class ClubFactoryActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.jockey.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ClubFactoryDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ClubFactoryCancelListener(this);
    }
}
