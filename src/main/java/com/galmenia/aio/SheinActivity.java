package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.SheinCancelListener;
import app.dialog.SheinDownloadListener;

/**
 * NNNOW, in the shared site screen.
 */
public class SheinActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.nnnow.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new SheinDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new SheinCancelListener(this);
    }
}
