package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ExpediaCancelListener;
import app.dialog.ExpediaDownloadListener;

/**
 * Expedia, in the shared site screen.
 */
public class ExpediaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.expedia.co.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ExpediaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ExpediaCancelListener(this);
    }
}
