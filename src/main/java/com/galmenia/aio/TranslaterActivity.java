package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.TranslaterCancelListener;
import app.dialog.TranslaterDownloadListener;

/**
 * Translater, in the shared site screen.
 */
public class TranslaterActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://translate.google.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TranslaterDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new TranslaterCancelListener(this);
    }
}
