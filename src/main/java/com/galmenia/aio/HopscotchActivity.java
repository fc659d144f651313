package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.HopscotchCancelListener;
import app.dialog.HopscotchDownloadListener;

/**
 * Hopscotch, in the shared site screen.
 */
public class HopscotchActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.hopscotch.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new HopscotchDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new HopscotchCancelListener(this);
    }
}
