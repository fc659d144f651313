package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.ToiCancelListener;

/**
 * TOI, in the shared site screen.
 */
public class TOIActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://timesofindia.indiatimes.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ToiCancelListener(this);
    }
}
