package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.NaukriCancelListener;
import app.dialog.NaukriDownloadListener;

/**
 * Naukri.com, in the shared site screen.
 */
public class NaukriActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.naukri.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new NaukriDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new NaukriCancelListener(this);
    }
}
