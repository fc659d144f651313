/*
 * Confirm handler for a download dialog: a click builds one DownloadManager request for the stored
 * URL, adds the cookie store's cookies for that URL, and saves it under fileName in the public
 * Downloads directory.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.TripAdvisorActivity;

import app.util.AppUtils;

public class TripAdvisorDownloadListener implements DialogInterface.OnClickListener {
    public final TripAdvisorActivity activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public TripAdvisorDownloadListener(TripAdvisorActivity activity, String url, String userAgent, String fileName){
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Sends the WebView cookie store's cookies for this exact URL, so the download carries the
        // same session the page used.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        AppUtils.applyHeader(request, "User-Agent", userAgent, 1);
        DownloadManager downloadManager = (DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // getSystemService may return null, in which case nothing is enqueued and the click does
        // nothing at all.
        if (downloadManager != null)
            downloadManager.enqueue(request);
    }
}
