package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ThemomscoCancelListener;
import app.dialog.ThemomscoDownloadListener;

/**
 * Themomsco, in the shared site screen.
 */
public class ThemomscoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://themomsco.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ThemomscoDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ThemomscoCancelListener(this);
    }
}
