package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.OneIndiaDownloadListener;

/**
 * The Hindu, in the shared site screen.
 */
public class OneIndiaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.thehindu.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new OneIndiaDownloadListener(this, url, userAgent, fileName);
    }
}
