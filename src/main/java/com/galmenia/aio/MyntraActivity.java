package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.MyntraCancelListener;
import app.dialog.MyntraDownloadListener;

/**
 * Myntra, in the shared site screen.
 */
public class MyntraActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.myntra.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new MyntraDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new MyntraCancelListener(this);
    }
}
