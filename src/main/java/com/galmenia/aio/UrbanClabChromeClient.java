package com.galmenia.aio;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class UrbanClabChromeClient extends UrbanClabActivity.ChromeClient {
    public final UrbanClabActivity outerActivity;

    public UrbanClabChromeClient(UrbanClabActivity urbanClabActivity) {
        urbanClabActivity.super();
        outerActivity = urbanClabActivity;
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        SiteActivity.askLocation(outerActivity, origin, callback);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
