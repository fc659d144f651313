package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.FreeChargeCancelListener;
import app.dialog.FreeChargeDownloadListener;

/**
 * FreeCharge, in the shared site screen.
 */
public class FreeChargeActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.freecharge.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new FreeChargeDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new FreeChargeCancelListener(this);
    }
}
