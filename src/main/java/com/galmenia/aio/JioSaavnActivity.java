package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.JioSaavnCancelListener;
import app.dialog.JioSaavnDownloadListener;

/**
 * Byju's, in the shared site screen.
 */
public class JioSaavnActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://byjus.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new JioSaavnDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new JioSaavnCancelListener(this);
    }
}
