package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.BigBasketCancelListener;

/**
 * Big Basket, in the shared site screen.
 */
public class BigBasketActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.bigbasket.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new BigBasketCancelListener(this);
    }
}
