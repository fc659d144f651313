package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.FootballCancelListener;
import app.dialog.FootballDownloadListener;

/**
 * Football, in the shared site screen.
 */
public class FootballActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.fifa.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new FootballDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new FootballCancelListener(this);
    }
}
