package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.FassosCancelListener;
import app.dialog.FassosDownloadListener;

/**
 * Fassos, in the shared site screen.
 */
public class FassosActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.faasos.io/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new FassosDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new FassosCancelListener(this);
    }
}
