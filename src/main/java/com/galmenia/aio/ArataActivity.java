package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ArataCancelListener;
import app.dialog.ArataDownloadListener;

/**
 * Arata, in the shared site screen.
 */
public class ArataActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.arata.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ArataDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ArataCancelListener(this);
    }
}
