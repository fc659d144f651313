package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.YoutubeDownloadListener;

/**
 * Youtube, in the shared site screen.
 */
public class YoutubeActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.youtube.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new YoutubeDownloadListener(this, url, userAgent, fileName);
    }
}
