package com.galmenia.aio;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class NetflixChromeClient extends NetflixActivity.MediaChromeClient {
    private final NetflixActivity activity;

    public NetflixChromeClient(NetflixActivity activity) {
        activity.super();
        this.activity = activity;
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
         super.onGeolocationPermissionsShowPrompt(origin, callback);
         new AlertDialog.Builder(activity)
                 .setTitle("Location")
                 .setMessage(origin + " wants to use your device's location.")
                 .setPositiveButton("Allow", (dialogInterface, which) -> callback.invoke(origin, true, false))
                 .setNegativeButton("Deny", (dialogInterface, which) -> callback.invoke(origin, false, false))
                 .setOnCancelListener(dialogInterface -> callback.invoke(origin, false, false))
                 .show();
    }
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
         super.onProgressChanged(webView, newProgress);
    }
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
         super.onReceivedIcon(webView, bitmap);
    }
    @Override
    public void onReceivedTitle(WebView webView, String title) {
         super.onReceivedTitle(webView, title);
    }
}
