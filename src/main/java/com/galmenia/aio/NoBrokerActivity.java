package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.NoBrokerCancelListener;
import app.dialog.NoBrokerDownloadListener;

/**
 * NoBroker, in the shared site screen.
 */
public class NoBrokerActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.nobroker.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new NoBrokerDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new NoBrokerCancelListener(this);
    }
}
