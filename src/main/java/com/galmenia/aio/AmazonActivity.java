package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.AmazonCancelListener;

/**
 * Amazon, in the shared site screen.
 */
public class AmazonActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.amazon.in/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new AmazonCancelListener(this);
    }
}
