package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.JioCancelListener;
import app.dialog.JioDownloadListener;

/**
 * Jio Recharge, in the shared site screen.
 */
public class JioActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.jio.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new JioDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new JioCancelListener(this);
    }
}
