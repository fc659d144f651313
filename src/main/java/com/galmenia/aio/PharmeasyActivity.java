package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PharmeasyCancelListener;
import app.dialog.PharmeasyDownloadListener;

/**
 * PharmEasy, in the shared site screen.
 */
public class PharmeasyActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://pharmeasy.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PharmeasyDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PharmeasyCancelListener(this);
    }
}
