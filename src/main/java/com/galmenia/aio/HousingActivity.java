package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.HousingCancelListener;
import app.dialog.HousingDownloadListener;

/**
 * Housing, in the shared site screen.
 */
public class HousingActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://housing.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new HousingDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new HousingCancelListener(this);
    }
}
