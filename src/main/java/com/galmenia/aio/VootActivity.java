package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.VootCancelListener;
import app.dialog.VootDownloadListener;

/**
 * Voot, in the shared site screen.
 */
public class VootActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.voot.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new VootDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new VootCancelListener(this);
    }
}
