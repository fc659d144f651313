package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.UnacademyCancelListener;

/**
 * Unacademy, in the shared site screen.
 */
public class UnacademyActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://unacademy.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new UnacademyCancelListener(this);
    }
}
