package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.HealthKartCancelListener;

/**
 * Health Kart, in the shared site screen.
 */
public class HealthKartActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.healthkart.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new HealthKartCancelListener(this);
    }
}
