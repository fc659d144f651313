package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.CafeCoffeeDayCancelListener;
import app.dialog.CafeCoffeeDayDownloadListener;

/**
 * CafeCoffeeDay, in the shared site screen.
 */
public class CafeCoffeeDayActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.cafecoffeeday.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new CafeCoffeeDayDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new CafeCoffeeDayCancelListener(this);
    }
}
