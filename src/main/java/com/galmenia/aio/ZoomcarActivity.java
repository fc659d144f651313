package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ZoomcarCancelListener;
import app.dialog.ZoomcarDownloadListener;

/**
 * Zoomcar, in the shared site screen.
 */
public class ZoomcarActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.zoomcar.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ZoomcarDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ZoomcarCancelListener(this);
    }
}
