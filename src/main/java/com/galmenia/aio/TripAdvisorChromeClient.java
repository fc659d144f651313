package com.galmenia.aio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * Adds a confirm dialog for web geolocation to the shared chrome client.
 */
public class TripAdvisorChromeClient extends TripAdvisorActivity.ChromeClient {

    private final TripAdvisorActivity activity;

    public TripAdvisorChromeClient(TripAdvisorActivity tripAdvisorActivity) {
        // The inner-class superclass needs its outer TripAdvisorActivity as the enclosing
        // instance.
        tripAdvisorActivity.super();
        this.activity = tripAdvisorActivity;
    }

    public void onGeolocationPermissionsShowPrompt(final String origin,
            final GeolocationPermissions.Callback callback) {
        // The base version does nothing, so the decision is left to the dialog.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        new AlertDialog.Builder(this.activity)
                .setTitle("Location")
                .setMessage(origin + " wants to use your location")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The third argument false means the grant is not remembered; the prompt
                        // comes back for later requests.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing with back counts as a denial so the callback is always answered.
                    public void onCancel(DialogInterface dialogInterface) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }
}
