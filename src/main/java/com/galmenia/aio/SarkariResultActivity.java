package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.SarkariResultCancelListener;
import app.dialog.SarkariResultDownloadListener;

/**
 * Sarkari Result, in the shared site screen.
 */
public class SarkariResultActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.sarkariresult.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new SarkariResultDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new SarkariResultCancelListener(this);
    }
}
