/*
 * On a dialog click, builds a DownloadManager request for the stored URL, attaching the WebView's
 * cookies for that URL and the stored user agent, and queues it to save fileName into the public
 * Downloads directory.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.FootballActivity;

import app.util.AppUtils;

public class FootballDownloadListener implements DialogInterface.OnClickListener {
    public final FootballActivity activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public FootballDownloadListener(FootballActivity activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.parse does no validation, but the Request constructor rejects any scheme other than
        // http or https with an IllegalArgumentException.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String cookies = CookieManager.getInstance().getCookie(url);

        // The cookie header carries the WebView session, so protected files download the same way
        // they open in the page.
        request.addRequestHeader("Cookie", cookies);
        AppUtils.configureRequest(request, "User-Agent", userAgent, 1);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // When the download service is not available, the method returns quietly without queuing
        // anything.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
