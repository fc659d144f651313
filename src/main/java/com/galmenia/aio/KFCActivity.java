package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.KFCDownloadListener;
import app.dialog.KfcCancelListener;

/**
 * kfc, in the shared site screen.
 */
public class KFCActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://online.kfc.co.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new KFCDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new KfcCancelListener(this);
    }
}
