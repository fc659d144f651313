package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.BasketballCancelListener;
import app.dialog.BasketballDownloadListener;

/**
 * Basketball, in the shared site screen.
 */
public class BasketballActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.fiba.basketball/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new BasketballDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new BasketballCancelListener(this);
    }
}
