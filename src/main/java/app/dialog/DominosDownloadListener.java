/*
 * Dialog button listener for DominosActivity that, on click, hands the stored URL to the system
 * download manager. The file is saved under the given name in the public Downloads folder.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.DominosActivity;

import app.util.AppUtils;

public class DominosDownloadListener implements DialogInterface.OnClickListener {
    public final DominosActivity activity;
    public final String url, userAgent, fileName;

    public DominosDownloadListener(DominosActivity activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Copies the WebView cookies for this URL into the request, so the download goes out with
        // the same session as the page.
        final String cookies = CookieManager.getInstance()
                .getCookie(url);
        request.addRequestHeader("Cookie", cookies);
        AppUtils.addHeader(request, "User-Agent", userAgent, 1);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // When the download service is unavailable the enqueue is skipped, and the click does
        // nothing and reports no error.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
