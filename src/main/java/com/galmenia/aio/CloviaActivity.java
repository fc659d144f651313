package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.CloviaCancelListener;
import app.dialog.CloviaDownloadListener;

/**
 * Clovia, in the shared site screen.
 */
public class CloviaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.clovia.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new CloviaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new CloviaCancelListener(this);
    }
}
