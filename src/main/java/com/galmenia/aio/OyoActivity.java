package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.OyoCancelListener;

/**
 * OYO, in the shared site screen.
 */
public class OyoActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.oyorooms.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new OyoCancelListener(this);
    }
}
