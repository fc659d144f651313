package com.galmenia.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class GoogleChromeClient extends GoogleActivity.FullscreenChromeClient {

    private final GoogleActivity activity;

    public GoogleChromeClient(GoogleActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt((String)origin, (GeolocationPermissions.Callback)callback);
        new AlertDialog.Builder(this.activity)
                .setTitle("Location")
                .setMessage("Allow " + origin + " to access your location?")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke((String)origin, (boolean)true, (boolean)false);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke((String)origin, (boolean)false, (boolean)false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        callback.invoke((String)origin, (boolean)false, (boolean)false);
                    }
                })
                .show();
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged((WebView)webView, (int)newProgress);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon((WebView)webView, (Bitmap)bitmap);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle((WebView)webView, (String)title);
    }
}
