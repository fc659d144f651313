package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.UstraaCancelListener;
import app.dialog.UstraaDownloadListener;

/**
 * Ustra, in the shared site screen.
 */
public class UstraaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.ustraa.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new UstraaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new UstraaCancelListener(this);
    }
}
