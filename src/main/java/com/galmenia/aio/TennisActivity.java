package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.TennisCancelListener;
import app.dialog.TennisDownloadListener;

/**
 * Tennis, in the shared site screen.
 */
public class TennisActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.atptour.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TennisDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new TennisCancelListener(this);
    }
}
