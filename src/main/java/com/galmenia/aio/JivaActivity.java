package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.JivaCancelListener;
import app.dialog.JivaDownloadListener;

/**
 * Jiva, in the shared site screen.
 */
public class JivaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.jiva.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new JivaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new JivaCancelListener(this);
    }
}
