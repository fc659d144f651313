package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.AjioCancelListener;

/**
 * Ajio, in the shared site screen.
 */
public class AjioActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.ajio.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new AjioCancelListener(this);
    }
}
