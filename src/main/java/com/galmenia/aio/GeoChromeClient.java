/*
 * Asks the user through a dialog whether a web page's origin may use the device location, and
 * reports the answer to the WebView geolocation callback. The AajTakActivity passed in is both the
 * enclosing instance for the inner superclass and the dialog's context.
 */
package com.galmenia.aio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class GeoChromeClient extends AajTakActivity.CustomViewChromeClient
{
  private final AajTakActivity activity;

  public GeoChromeClient(AajTakActivity activity)
  {
    // CustomViewChromeClient is an inner class of AajTakActivity, so its constructor needs this
    // qualified call with an enclosing instance.
    activity.super();
    this.activity = activity;
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    super.onGeolocationPermissionsShowPrompt(origin, callback);
    final String requestOrigin = origin;
    final GeolocationPermissions.Callback requestCallback = callback;
    new AlertDialog.Builder(activity)
        .setTitle("Location")
        .setMessage(requestOrigin + " wants to use your device's location.")
        .setPositiveButton("Allow", new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            // The third argument false means the choice is not retained, so the page can prompt
            // again on a later request.
            requestCallback.invoke(requestOrigin, true, false);
          }
        })
        .setNegativeButton("Deny", new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            requestCallback.invoke(requestOrigin, false, false);
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener()
        {
          @Override
          public void onCancel(DialogInterface dialog)
          {
            // Dismissing the dialog without a button still answers the request, as a denial.
            requestCallback.invoke(requestOrigin, false, false);
          }
        })
        .show();
  }
  
  /**
   * These overrides only delegate to the superclass.
   */
  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
  }
  
  @Override
  public void onReceivedIcon(WebView view, Bitmap icon)
  {
    super.onReceivedIcon(view, icon);
  }
  
  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
  }
}
