package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PinterestCancelListener;
import app.dialog.PinterestDownloadListener;

/**
 * Pinterest, in the shared site screen.
 */
public class PinterestActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.pinterest.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PinterestDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PinterestCancelListener(this);
    }
}
