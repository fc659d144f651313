package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.GradeupDownloadListener;

/**
 * GradeUp, in the shared site screen.
 */
public class GradeupActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://gradeup.co/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new GradeupDownloadListener(this, url, userAgent, fileName);
    }
}
