/*
 * Supplies the web view's geolocation prompt for the AmazonPayActivity screen. When a page asks
 * for location, a dialog names the requesting origin and passes the user's choice back through the
 * WebView callback. Allow grants access, while Deny or dismissing the dialog refuses it. The false
 * retain flag keeps the answer from outliving the current page. The remaining overrides only
 * forward to the parent client.
 */
package com.galmenia.aio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

public class GeolocationChromeClient extends AmazonPayActivity.CustomViewChromeClient
{
    private final AmazonPayActivity activity;

    public GeolocationChromeClient(AmazonPayActivity paramActivity)
    {
        // CustomViewChromeClient is an inner class of AmazonPayActivity, so its constructor needs
        // an enclosing instance, supplied by this qualified super call.
        paramActivity.super();
        this.activity = paramActivity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(origin + " wants to use your location");
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog.setButton(-1, "Allow", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                callback.invoke(origin, true, false);
            }
        });
        dialog.setButton(-2, "Deny", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                callback.invoke(origin, false, false);
            }
        });
        // Without this listener, backing out of the dialog would leave the page's location request
        // with no answer.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                callback.invoke(origin, false, false);
            }
        });
        dialog.show();
    }

    @Override
    public void onProgressChanged(WebView paramWebView, int paramInt)
    {
        super.onProgressChanged(paramWebView, paramInt);
    }

    @Override
    public void onReceivedIcon(WebView paramWebView, Bitmap paramBitmap)
    {
        super.onReceivedIcon(paramWebView, paramBitmap);
    }

    @Override
    public void onReceivedTitle(WebView paramWebView, String title)
    {
        super.onReceivedTitle(paramWebView, title);
    }
}
