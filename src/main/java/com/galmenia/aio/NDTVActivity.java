package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.NDTVCancelListener;
import app.dialog.NDTVDownloadListener;

/**
 * Magzter, in the shared site screen.
 */
public class NDTVActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.magzter.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new NDTVDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new NDTVCancelListener(this);
    }
}
