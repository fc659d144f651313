/*
 * Extends the activity's inner fullscreen chrome client so a WebView asks the user, through a
 * dialog, before granting location access to a page's origin. The progress, icon and title
 * callbacks only delegate to the superclass.
 */
package com.galmenia.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class ChromeClient extends SubwayActivity.FullscreenChromeClient {
    /**
     * Used as the context for the location dialog.
     */
    public final SubwayActivity subwayActivity;

    /**
     * Throws NullPointerException on a null activity, because the qualified super() call
     * dereferences it.
     */
    public ChromeClient(SubwayActivity activity) {
        // The inner superclass needs the enclosing activity instance
        activity.super();
        this.subwayActivity = activity;
    }

    /**
     * Runs the superclass handling first, then shows the dialog. Each of its three exits answers
     * the callback, with retain set to false so the choice is not remembered and the prompt
     * returns on the next request.
     */
    public void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
        new AlertDialog.Builder(subwayActivity)
                .setMessage(str + " wants to use your location.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(str, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(str, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(str, false, false);
                    }
                })
                .show();
    }

    /**
     * Only passes through to the superclass.
     */
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);

    }

    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }
}
