/*
 * Dialog click handler that queues a download of the URL with the system DownloadManager, sending
 * the WebView's cookies for that URL and the given user agent. PharmeasyActivity serves only as
 * the Context for finding the download service.
 */
package app.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.aio.PharmeasyActivity;

import app.util.AppUtils;

public class PharmeasyDownloadListener implements DialogInterface.OnClickListener {
	public final PharmeasyActivity activity;
	public final String userAgent;
	public final String url;
	public final String fileName;
	
	/**
	 * Arguments come as url then userAgent, which differs from the field declaration order.
	 */
	public PharmeasyDownloadListener(PharmeasyActivity activity, String url, String userAgent, String fileName) {
		this.activity = activity;
		this.url = url;
		this.userAgent = userAgent;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String cookie = CookieManager.getInstance().getCookie(url);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.addRequestHeader("Cookie", cookie);
		// Adds the user agent header; the meaning of the last argument is up to
		// AppUtils.configureDownloadRequest.
		AppUtils.configureRequest(request, "User-Agent", userAgent, 1);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		// The destination is set before enqueue because enqueue submits the request; if no
		// DownloadManager service is returned, nothing is queued and nothing is reported.
		if (manager != null) manager.enqueue(request);
	}
}
