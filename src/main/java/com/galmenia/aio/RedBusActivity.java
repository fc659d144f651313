package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.RedBusCancelListener;
import app.dialog.RedBusDownloadListener;

/**
 * Redbus, in the shared site screen.
 */
public class RedBusActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.redbus.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new RedBusDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new RedBusCancelListener(this);
    }
}
