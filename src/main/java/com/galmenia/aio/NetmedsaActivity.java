package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.NetmedsaCancelListener;
import app.dialog.NetmedsaDownloadListener;

/**
 * Netmeds, in the shared site screen.
 */
public class NetmedsaActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.netmeds.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new NetmedsaDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new NetmedsaCancelListener(this);
    }
}
