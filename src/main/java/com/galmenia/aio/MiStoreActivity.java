package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.MiStoreCancelListener;

/**
 * MiStore, in the shared site screen.
 */
public class MiStoreActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.mi.com/in/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new MiStoreCancelListener(this);
    }
}
