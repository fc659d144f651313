package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.RealEstateCancelListener;
import app.dialog.RealEstateDownloadListener;

/**
 * JeevanSathi, in the shared site screen.
 */
public class RealEstateActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.jeevansathi.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new RealEstateDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new RealEstateCancelListener(this);
    }
}
