/*
 * Dialog button listener that sends the stored URL to the system DownloadManager. The request
 * carries the WebView's cookies for that URL and the stored user agent, and the result is saved to
 * public Downloads as the stored file name.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.FreeChargeActivity;

import app.util.AppUtils;

public class FreeChargeDownloadListener implements DialogInterface.OnClickListener {
    public final FreeChargeActivity activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public FreeChargeDownloadListener(FreeChargeActivity activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The WebView's cookies are copied because the download service fetches on its own,
        // outside the page's session.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Request Header
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        AppUtils.configureDownloadRequest(request, "User-Agent", userAgent, 1);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // A null service leaves the request unqueued, with no error shown.
        if (dm != null) dm.enqueue(request);
    }
}
