package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.JustDialCancelListener;
import app.dialog.JustDialDownloadListener;

/**
 * Just Dial, in the shared site screen.
 */
public class JustDialActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.justdial.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new JustDialDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new JustDialCancelListener(this);
    }
}
