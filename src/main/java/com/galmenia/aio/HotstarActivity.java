package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.HotstarCancelListener;
import app.dialog.HotstarDownloadListener;

/**
 * Hotstar, in the shared site screen.
 */
public class HotstarActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.hotstar.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new HotstarDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new HotstarCancelListener(this);
    }
}
