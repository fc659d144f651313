package com.galmenia.aio;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class ChromeClient extends SubwayActivity.FullscreenChromeClient {
    public final SubwayActivity subwayActivity;

    public ChromeClient(SubwayActivity activity) {
        // The inner superclass needs the enclosing activity instance
        activity.super();
        this.subwayActivity = activity;
    }

    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(str, callback);
        callback.invoke(str, true, false);
    }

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
