package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.BanggoodCancelListener;
import app.dialog.BanggoodDownloadListener;

/**
 * Banggood, in the shared site screen.
 */
public class BanggoodActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.banggood.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new BanggoodDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new BanggoodCancelListener(this);
    }
}
