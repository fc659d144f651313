package com.galmenia.aio;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class FibreChromeClient extends FibreActivity.FullscreenChromeClient {

    public final FibreActivity hostActivity;
    
    public FibreChromeClient(final FibreActivity activity) {
        activity.super();
        this.hostActivity = activity;
    }

    public void onProgressChanged(final WebView webView, final int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    public void onReceivedIcon(final WebView webView, final Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    public void onReceivedTitle(final WebView webView, final String title) {
        super.onReceivedTitle(webView, title);
    }

    // Asks the user before geolocation is granted to the requesting origin, without remembering it
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        SiteActivity.askLocation(hostActivity, origin, callback);
    }
}
