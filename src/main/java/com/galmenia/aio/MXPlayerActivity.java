package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.MxPlayerCancelListener;

/**
 * Mx player, in the shared site screen.
 */
public class MXPlayerActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.mxplayer.in/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new MxPlayerCancelListener(this);
    }
}
