package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.SnapdealCancelListener;
import app.dialog.SnapdealDownloadListener;

/**
 * Snapdeal, in the shared site screen.
 */
public class SnapdealActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.snapdeal.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new SnapdealDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new SnapdealCancelListener(this);
    }
}
