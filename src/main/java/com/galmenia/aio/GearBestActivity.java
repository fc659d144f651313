package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.GearBestCancelListener;
import app.dialog.GearBestDownloadListener;

/**
 * Gear Best, in the shared site screen.
 */
public class GearBestActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.gearbest.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new GearBestDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new GearBestCancelListener(this);
    }
}
