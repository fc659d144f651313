package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.HealthXPCancelListener;
import app.dialog.HealthXPDownloadListener;

/**
 * HealthXP, in the shared site screen.
 */
public class HealthXPActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.healthxp.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new HealthXPDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new HealthXPCancelListener(this);
    }
}
