package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.IBNCancelListener;
import app.dialog.IBNDownloadListener;

/**
 * Daily Hunt, in the shared site screen.
 */
public class IBNActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://m.dailyhunt.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new IBNDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new IBNCancelListener(this);
    }
}
