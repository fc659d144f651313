package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.PizzaHutCancelListener;
import app.dialog.PizzaHutDownloadListener;

/**
 * Pizza Hut, in the shared site screen.
 */
public class PizzaHutActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.pizzahut.co.in/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new PizzaHutDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new PizzaHutCancelListener(this);
    }
}
