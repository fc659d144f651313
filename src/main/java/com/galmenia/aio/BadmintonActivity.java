package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.BadmintonCancelListener;
import app.dialog.BadmintonDownloadListener;

/**
 * Badminton, in the shared site screen.
 */
public class BadmintonActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://bwfbadminton.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new BadmintonDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new BadmintonCancelListener(this);
    }
}
