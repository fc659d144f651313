package com.galmenia.aio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

public class WebChromeDelegate extends JabongActivity.FullscreenChromeClient {
    public final JabongActivity activity;

    public WebChromeDelegate(JabongActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setTitle(origin + " wants to access your location");
        dialog.setButton(-1, "Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.invoke(origin, true, false);
            }
        });
        dialog.setButton(-2, "Deny", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.invoke(origin, false, false);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                callback.invoke(origin, false, false);
            }
        });
        dialog.show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
