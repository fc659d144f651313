package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.TravelGuruCancelListener;
import app.dialog.TravelGuruDownloadListener;

/**
 * Booking, in the shared site screen.
 */
public class TravelGuruActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.booking.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TravelGuruDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new TravelGuruCancelListener(this);
    }
}
