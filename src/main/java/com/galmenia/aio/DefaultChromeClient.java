/*
 * Supplies a WebView chrome client that passes progress, icon and title events unchanged to its
 * parent VideoChromeClient and answers page location requests by asking the user in a dialog.
 */
package com.galmenia.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class DefaultChromeClient extends FacebookActivity.VideoChromeClient {

    private final FacebookActivity activity;

    public DefaultChromeClient(FacebookActivity facebookactivity) {
        // VideoChromeClient is an inner class of FacebookActivity, so this qualified super call
        // must name the outer instance.
        facebookactivity.super();
        this.activity = facebookactivity;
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

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // The activity serves as the dialog's context; every exit (Allow, Block, or cancelling the
        // dialog) invokes the callback, so each request gets an answer.
        new AlertDialog.Builder(this.activity)
                .setTitle("Location")
                .setMessage(origin + " would like to use your device location.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second argument grants access; the third, false, means the choice is
                        // not remembered for this origin.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("Block", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
