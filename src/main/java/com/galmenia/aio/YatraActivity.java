package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.YatraCancelListener;
import app.dialog.YatraDownloadListener;

/**
 * Yatra, in the shared site screen.
 */
public class YatraActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.yatra.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new YatraDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new YatraCancelListener(this);
    }
}
