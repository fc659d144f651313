package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ClearActivityCancelListener;
import app.dialog.ClearActivityDownloadListener;

/**
 * Clear Trip, in the shared site screen.
 */
public class ClearActivityActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.cleartrip.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ClearActivityDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ClearActivityCancelListener(this);
    }
}
