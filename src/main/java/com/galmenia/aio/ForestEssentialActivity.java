package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ForestEssentialCancelListener;
import app.dialog.ForestEssentialDownloadListener;

/**
 * Forest Essential, in the shared site screen.
 */
public class ForestEssentialActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.forestessentialsindia.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ForestEssentialDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ForestEssentialCancelListener(this);
    }
}
