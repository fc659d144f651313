package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PaytmCancelListener;
import app.dialog.PaytmDownloadListener;

/**
 * Paytm, in the shared site screen.
 */
public class PaytmActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://paytm.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PaytmDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PaytmCancelListener(this);
    }
}
