package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.TheBodyShapeCancelListener;
import app.dialog.TheBodyShapeDownloadListener;

/**
 * TheBodyShop, in the shared site screen.
 */
public class TheBodyShapeActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.thebodyshop.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TheBodyShapeDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new TheBodyShapeCancelListener(this);
    }
}
