package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.KabaddiDownloadListener;

/**
 * Kabaddi, in the shared site screen.
 */
public class KabaddiActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.prokabaddi.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new KabaddiDownloadListener(this, url, userAgent, fileName);
    }
}
