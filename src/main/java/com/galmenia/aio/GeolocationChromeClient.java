package com.galmenia.aio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import s.b.k.g;

public class GeolocationChromeClient extends AmazonPayActivity.CustomViewChromeClient
{
    private final AmazonPayActivity activity;

    public GeolocationChromeClient(AmazonPayActivity paramActivity)
    {
        paramActivity.super();
        this.activity = paramActivity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        g dialog = new g.a(activity).a();
        dialog.setTitle(origin + " wants to use your location");
        dialog.d(-1, "Allow", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                callback.invoke(origin, true, false);
            }
        });
        dialog.d(-2, "Deny", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                callback.invoke(origin, false, false);
            }
        });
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
