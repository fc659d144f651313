package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PayPalCancelListener;
import app.dialog.PayPalDownloadListener;

/**
 * Paypal, in the shared site screen.
 */
public class PayPalActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.paypal.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PayPalDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PayPalCancelListener(this);
    }
}
