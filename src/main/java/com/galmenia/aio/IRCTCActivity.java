package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.IrctcCancelListener;
import app.dialog.IrctcDownloadListener;

/**
 * IRCTC, in the shared site screen.
 */
public class IRCTCActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.irctc.co.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new IrctcDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new IrctcCancelListener(this);
    }
}
