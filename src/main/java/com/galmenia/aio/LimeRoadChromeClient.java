/*
 * Chrome client for a LimeRoadActivity's WebView that passes progress, icon and title events to
 * its parent client unchanged, and for geolocation prompts also hands the origin and callback to
 * SiteActivity.askLocation.
 */
package com.galmenia.aio;

import android.webkit.WebView;

public class LimeRoadChromeClient extends LimeRoadActivity.CustomViewChromeClient {

    public final LimeRoadActivity activity;

    public LimeRoadChromeClient(LimeRoadActivity main) {
        // The parent is an inner class of LimeRoadActivity, so it must be built with main as its
        // enclosing instance.
        main.super();
        this.activity = main;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedIcon(WebView webView, android.graphics.Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String str, android.webkit.GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
        // Runs after the parent's handling, passing the same callback on.
        SiteActivity.askLocation(activity, str, callback);
    }

}
