package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.FoodMemoriesCancelListener;

/**
 * Railrestro, in the shared site screen.
 */
public class FoodMemoriesActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.railrestro.com/";
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new FoodMemoriesCancelListener(this);
    }
}
