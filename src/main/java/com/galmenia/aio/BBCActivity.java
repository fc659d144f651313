package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.BBCCancelListener;
import app.dialog.BBCDownloadListener;

/**
 * Inshorts, in the shared site screen.
 */
public class BBCActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://inshorts.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new BBCDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new BBCCancelListener(this);
    }
}
