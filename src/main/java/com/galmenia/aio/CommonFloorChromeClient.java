package com.galmenia.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class CommonFloorChromeClient extends CommonFloorActivity.FullscreenChromeClient {

    private final CommonFloorActivity activity;

    public CommonFloorChromeClient(CommonFloorActivity activity) {
        activity.super();
        this.activity = activity;
    }

    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    public void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
        if (this.activity.isFinishing()) {
            callback.invoke(str, false, false);
            return;
        }
        new AlertDialog.Builder(this.activity)
                .setTitle("Location")
                .setMessage(str + " wants to use your location.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.invoke(str, true, false);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.invoke(str, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialogInterface) {
                        callback.invoke(str, false, false);
                    }
                })
                .show();
    }
}
