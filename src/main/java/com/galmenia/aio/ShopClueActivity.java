package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ShopClueCancelListener;
import app.dialog.ShopClueDownloadListener;

/**
 * Shopclue, in the shared site screen.
 */
public class ShopClueActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.shopclues.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ShopClueDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ShopClueCancelListener(this);
    }
}
