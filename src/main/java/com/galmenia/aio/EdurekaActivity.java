package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.EdurekaCancelListener;
import app.dialog.EdurekaDownloadListener;

/**
 * Edureka, in the shared site screen.
 */
public class EdurekaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.edureka.co/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new EdurekaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new EdurekaCancelListener(this);
    }
}
