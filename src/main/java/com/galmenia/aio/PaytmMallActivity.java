package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PaytmMallCancelListener;
import app.dialog.PaytmMallDownloadListener;

/**
 * Paytm Mall, in the shared site screen.
 */
public class PaytmMallActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://paytmmall.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PaytmMallDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PaytmMallCancelListener(this);
    }
}
