package com.galmenia.aio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class WorkIndiaChromeClient extends WorkIndiaActivity.ChromeClient {

    public final WorkIndiaActivity outerActivity;

    public WorkIndiaChromeClient(WorkIndiaActivity activity) {
        // Binds the inner ChromeClient to this activity instance.
        activity.super();
        outerActivity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // The final false keeps the answer from being retained, so the site is asked again on each
        // request.
        callback.invoke(origin, isSiteOrigin(origin), false);
    }

    private static boolean isSiteOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri uri = Uri.parse(origin);
        return "https".equals(uri.getScheme()) && "www.workindia.in".equals(uri.getHost());
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
