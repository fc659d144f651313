/*
 * Queues a system download when the dialog's button is clicked, sending the WebView's cookies for
 * the URL and the stored user agent, and saving to the public Downloads folder under the given
 * file name.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.PizzaHutActivity;

import app.util.AppUtils;

public class PizzaHutDownloadListener implements DialogInterface.OnClickListener {
    public final PizzaHutActivity activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public PizzaHutDownloadListener(PizzaHutActivity activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        AppUtils.addHeaderAndConfigure(request, "User-Agent", userAgent, 1);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The request is enqueued only after it is fully configured; a null download service
        // result means the click ends silently without starting a download.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
