/*
 * Hosts a web page in a full-screen WebView and connects it to Android features: Unity Ads video
 * loading, external intents, downloads, runtime permissions, fullscreen video and image picking.
 * onCreate configures the WebView settings, installs a WebViewClient that keeps http and https
 * navigation inside the WebView and sends other schemes to external activities, and sets a
 * download listener that goes through showDownloadDialog. Picking an image is split across calls:
 * ChromeClient.onShowFileChooser stores filePathCallback and photoPath, and onActivityResult later
 * reads both, answers the callback and clears it. The fields webView, photoPath, filePathCallback
 * and progressBar are the state these callbacks share.
 */
package com.galmenia.aio;

import android.content.pm.PackageManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.AppUtils;
import app.dialog.TripAdvisorCancelListener;
import app.dialog.TripAdvisorDownloadListener;

public class TripAdvisorActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * Holds a "file:" URI string for the camera output file, written by onShowFileChooser and used
     * by onActivityResult when the returned intent carries no data URI.
     */
    public String photoPath;
    /**
     * The WebView's pending chooser callback; only one is kept at a time, and it is set to null
     * once it has been answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ProgressBar progressBar;

    /**
     * File.createTempFile puts a unique part between the given prefix and ".jpg", so two calls
     * within the same second still get distinct files in the public Pictures directory. An
     * IOException propagates to the caller, which then offers no camera option.
     */
    public static File createImageFile(TripAdvisorActivity tripAdvisorActivity) throws IOException {
        String imageFileName = AppUtils.concatThreeStrings("JPEG_",
                AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        return File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES));
    }

    /**
     * Guesses a file name from the URL, Content-Disposition and MIME type and asks the user to
     * confirm; "Yes" passes the URL, user agent and guessed name to TripAdvisorDownloadListener,
     * and "Cancel" goes to TripAdvisorCancelListener.
     */
    public static void showDownloadDialog(TripAdvisorActivity tripAdvisorActivity, String url, final String userAgent,
            String contentDisposition, String mimeType) {
        final String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(tripAdvisorActivity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download",
                guessFileName));
        TripAdvisorDownloadListener downloadListener = new TripAdvisorDownloadListener(tripAdvisorActivity,
                url, userAgent, guessFileName);
        builder.setPositiveButton("Yes", downloadListener);
        TripAdvisorCancelListener cancelListener = new TripAdvisorCancelListener(tripAdvisorActivity);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the chooser started from onShowFileChooser
        if (requestCode != 1 || this.filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // Stays null when the user cancels, and null is still delivered below, so the WebView can
        // open another chooser afterwards.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // A camera app that writes to the EXTRA_OUTPUT file can return no intent or no data,
            // so the path saved before launch stands in; for example, a gallery pick returns a
            // content URI in getDataString and that URI wins over photoPath.
            if (intent == null) {
                String path = this.photoPath;
                if (path != null) {
                    results = new Uri[]{Uri.parse(path)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (this.photoPath != null) {
                    results = new Uri[]{Uri.parse(this.photoPath)};
                }
            }
        }
        // The callback must be answered exactly once; clearing it stops onShowFileChooser from
        // answering it a second time with null.
        this.filePathCallback.onReceiveValue(results);
        this.filePathCallback = null;
    }

    /**
     * Walks back through the WebView history first and only leaves the activity when no earlier
     * page remains.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Setup order matters here: the layout must be inflated before findViewById, and the clients
     * and download listener are attached to the WebView created here, which the save and restore
     * methods later depend on.
     */
    @SuppressLint({ "SetJavaScriptEnabled" })
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID),
                false);
        // Loads the "video" placement again each time an ad finishes so the next one is ready;
        // errors, ready and start events are ignored.
        UnityAds.setListener(new IUnityAdsListener() {
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
            }
        });
        UnityAds.load("video");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.webView.getSettings();
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Shown until the WebViewClient's onPageCommitVisible hides it; the error path does not
        // hide it.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setCacheMode(2);
        this.webView.setLayerType(2, null);
        this.webView.loadUrl("https://www.tripadvisor.in/");
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                TripAdvisorActivity.this.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Runs on every page start, so third-party cookies stay accepted for this WebView
                // on every navigation.
                CookieManager.getInstance().setAcceptThirdPartyCookies(TripAdvisorActivity.this.webView,
                        true);
                super.onPageStarted(webView, url, bitmap);
            }

            // On a load error it stops loading, steps back one page if it can, blanks the view and
            // shows a dialog; pressing "Ok" closes this activity and starts MainActivity with the
            // flags set on the intent.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                try {
                    webView.stopLoading();
                } catch (Exception e) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(
                        TripAdvisorActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        TripAdvisorActivity.this.finish();
                        Intent intent = new Intent(TripAdvisorActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        TripAdvisorActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // Returning false lets the WebView load http and https URLs itself; any other scheme,
            // such as "tel:", is offered to an external activity and true keeps the WebView from
            // trying to load it.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector means the URL can only reach an activity
                    // through normal VIEW and BROWSABLE resolution, not a named component.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    TripAdvisorActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(TripAdvisorActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // Runs after the attempt above whether or not that succeeded, so a non-network URL
                // containing ".pdf" can open two activities.
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(TripAdvisorActivity.this,
                                "No pdf view installed", 0).show();
                    }
                }
                return true;
            }

            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String uri = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(uri)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    TripAdvisorActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(TripAdvisorActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (uri.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(uri), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(TripAdvisorActivity.this,
                                "No pdf view installed", 0).show();
                    }
                }
                return true;
            }
        });
        this.webView.setWebChromeClient(new TripAdvisorChromeClient(this));
        // On a fresh start the load is posted so it runs after onCreate has attached the clients;
        // when a bundle exists, onRestoreInstanceState brings back the saved history instead.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                public void run() {
                    TripAdvisorActivity.this.webView.loadUrl("https://www.tripadvisor.in/");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            // On API 23 and later the storage permission is checked first; if it is missing, a
            // request is made with code 1 and this download is dropped, because
            // onRequestPermissionsResult does nothing, so the user must start the download again.
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                    long contentLength) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (TripAdvisorActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        TripAdvisorActivity.showDownloadDialog(TripAdvisorActivity.this, url, userAgent,
                                contentDisposition, mimeType);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        ActivityCompat.requestPermissions(TripAdvisorActivity.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    Log.v("AndroiRide", "Permission Granted");
                    TripAdvisorActivity.showDownloadDialog(TripAdvisorActivity.this, url, userAgent,
                            contentDisposition, mimeType);
                }
            }
        });
        // Asked on every onCreate with request code 100, and the answer is not read anywhere.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                100);
    }

    /**
     * Answers for request codes 1, 100 and 111 all end here and are ignored; permission results
     * never reach onActivityResult, so code 1 here does not clash with the chooser.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Runs after onCreate, so webView is already set when the saved back and forward list is
        // restored into it.
        this.webView.restoreState(bundle);
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the WebView's back and forward list in the same bundle that
        // onRestoreInstanceState and onCreate's bundle check read.
        this.webView.saveState(bundle);
    }

    /**
     * Handles fullscreen video, camera permission prompts and image chooser requests for a
     * WebView; customView is non-null only while a fullscreen view is attached to the window.
     */
    public class ChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * Captured before fullscreen flags are applied so onHideCustomView can put the previous
         * flags back.
         */
        public int originalSystemUiVisibility;

        /**
         * Returns null while no custom view is shown; otherwise it decodes a bitmap from the app
         * resource with that numeric id.
         */
        public Bitmap getDefaultVideoPoster() {
            return this.customView == null
                    ? null
                    : BitmapFactory.decodeResource(TripAdvisorActivity.this.getApplicationContext().getResources(),
                            2130837573);
        }

        /**
         * Only valid after onShowCustomView, because it needs customViewCallback and the saved
         * visibility; it removes the view, restores the flags, requests orientation 1 and tells
         * the WebView the view is gone.
         */
        @SuppressLint({ "SourceLockedOrientationActivity" })
        public void onHideCustomView() {
            ((FrameLayout) TripAdvisorActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            TripAdvisorActivity.this.getWindow().getDecorView().setSystemUiVisibility(
                    this.originalSystemUiVisibility);
            TripAdvisorActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * When the app lacks CAMERA on API 23 and later it asks for it with code 111; the web
         * page's own request is still passed to the base class unchanged.
         */
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkSelfPermission = TripAdvisorActivity.this.checkSelfPermission("android.permission.CAMERA");
                ArrayList arrayList = new ArrayList();
                if (checkSelfPermission != 0) {
                    arrayList.add("android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    TripAdvisorActivity.this.requestPermissions(
                            (String[]) arrayList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        @SuppressLint({ "SourceLockedOrientationActivity" })
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one is already displayed closes the current view, and
            // the new view is not shown.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Read before the flags are changed at the end of this method; reversing the order
            // would save the fullscreen flags as the originals.
            this.originalSystemUiVisibility = TripAdvisorActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            TripAdvisorActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            // The view goes straight onto the window's decor view so it covers the whole activity,
            // including the WebView.
            AppUtils.addSizedView(-1, -1, (FrameLayout) TripAdvisorActivity.this.getWindow().getDecorView(),
                    this.customView);
            TripAdvisorActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        /**
         * Any earlier pending callback is answered with null first, since the WebView waits for
         * each callback to be answered before it can open another chooser.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                FileChooserParams fileChooserParams) {
            Intent intent;
            if (TripAdvisorActivity.this.filePathCallback != null) {
                TripAdvisorActivity.this.filePathCallback.onReceiveValue(null);
            }
            TripAdvisorActivity.this.filePathCallback = valueCallback;
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            // When no camera activity resolves, the unchanged capture intent is still offered as
            // an option; when one resolves but the file cannot be created, no camera option is
            // offered.
            if (intent2.resolveActivity(TripAdvisorActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = TripAdvisorActivity.createImageFile(TripAdvisorActivity.this);
                    intent2.putExtra("PhotoPath", TripAdvisorActivity.this.photoPath);
                } catch (IOException e) {
                }
                if (file != null) {
                    // photoPath gets the "file:" form that onActivityResult parses, while the
                    // camera receives a FileProvider content URI for the same file, using the
                    // authority package name plus ".fileprovider".
                    TripAdvisorActivity.this.photoPath = AppUtils.appendFilePath(file,
                            AppUtils.newBuilderWith("file:"));
                    intent2.putExtra("output", FileProvider.getUriForFile(TripAdvisorActivity.this, getPackageName() + ".fileprovider", file));
                    intent = intent2;
                } else {
                    intent = null;
                }
            } else {
                intent = intent2;
            }
            Intent buildChooser = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER",
                    "android.intent.extra.INTENT", AppUtils.createCategorizedIntent(
                            "android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE",
                            "image/*"),
                    "android.intent.extra.TITLE", "Image Chooser");
            // For example, with a camera app and a created file the chooser gets one extra entry;
            // otherwise it gets an empty array and shows only pickers.
            Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
            buildChooser.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            TripAdvisorActivity.this.startActivityForResult(buildChooser, 1);
            // Returning true tells the WebView this client now owns the callback, which
            // onActivityResult answers under request code 1.
            return true;
        }
    }
}
