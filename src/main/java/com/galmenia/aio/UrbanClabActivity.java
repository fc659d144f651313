/*
 * Hosts one website in a full-screen WebView and bridges it to Android features: external links,
 * downloads, photo and file uploads, fullscreen video and runtime permissions. onCreate sets up
 * Unity Ads, the WebView settings and its clients; the WebViewClient keeps http(s) navigation
 * inside the view and hands other schemes to intents. Uploads start in
 * ChromeClient.onShowFileChooser, which stores the page's callback in filePathCallback and a
 * camera file URI in cameraPhotoPath; onActivityResult later answers that callback. Downloads pass
 * from the DownloadListener through a storage-permission check to the confirmation dialog built in
 * startDownload.
 */
package com.galmenia.aio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import app.dialog.listeners.DownloadCancelListener;
import app.dialog.listeners.DownloadConfirmListener;

public class UrbanClabActivity extends AppCompatActivity {
    /**
     * Pending upload callback from the page; set in onShowFileChooser and answered then cleared in
     * onActivityResult, so at most one is outstanding.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * "file:" URI string of the temp file the camera was told to write to; used when the picker
     * result carries no data string.
     */
    public String cameraPhotoPath;
    public ProgressBar progressBar;
    public WebView webView;

    /**
     * Shows a Yes/Cancel dialog naming the file; the actual download is left to
     * DownloadConfirmListener, which gets the URL, user agent and guessed name. A null activity
     * reaches throw null, which raises a NullPointerException.
     */
    public static void startDownload(UrbanClabActivity urbanClabActivity, String url, String userAgent, String contentDisposition, String mimetype) {
        if (urbanClabActivity != null) {
            // guessFileName derives the name from the Content-Disposition header, the URL path and
            // the MIME type, so the same URL can yield different names with different headers.
            String str = URLUtil.guessFileName(url, contentDisposition, mimetype);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(urbanClabActivity);
            alertDialogBuilder.setTitle("Download");
            alertDialogBuilder.setMessage(AppUtils.concatTwo("Do you want to download", str));
            DownloadConfirmListener confirmListener = new DownloadConfirmListener(urbanClabActivity, url, userAgent, str);
            alertDialogBuilder.setPositiveButton("Yes", confirmListener);
            DownloadCancelListener cancelListener = new DownloadCancelListener(urbanClabActivity);
            alertDialogBuilder.setNegativeButton("Cancel", cancelListener);
            alertDialogBuilder.create().show();
            return;
        }
        throw null;
    }

    /**
     * Creates an empty .jpg in the public Pictures directory for the camera to fill;
     * createTempFile appends random digits after the prefix, giving names like
     * JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg. Throws IOException if the directory cannot be written,
     * and NullPointerException for a null activity.
     */
    public static File createImageFile(UrbanClabActivity urbanClabActivity)
            throws IOException {
        if (urbanClabActivity != null) {
            return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null when the user cancels, so the page is told no file was chosen.
        Uri[] arr = null;
        // Request code 1 matches the chooser started in onShowFileChooser; other results, or a
        // result with no pending callback, go to the superclass.
        if ((requestCode == 1) && (this.filePathCallback != null)) {
            if (resultCode == RESULT_OK) {
                // A camera capture written to EXTRA_OUTPUT usually returns no data URI, so the
                // saved temp file path is used instead; a gallery pick supplies its URI in the
                // data string.
                if (data == null || data.getDataString() == null) {
                    String str = this.cameraPhotoPath;
                    if (str != null) {
                        arr = new Uri[]{Uri.parse(str)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        arr = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Every pending callback is answered exactly once, null included, and then dropped so
            // the next file chooser can store its own.
            this.filePathCallback.onReceiveValue(arr);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView's history before letting the activity close.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        // The third argument turns test mode off; the game ID comes from a string resource.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsFinish(String unityPlacementId, UnityAds.FinishState finishState) {
                // Reloads the "video" placement after each ad finishes so another is ready; this
                // activity only loads ads and never shows one.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsReady(String str) {
            }

            @Override
            public void onUnityAdsStart(String str) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
            }
        });
        UnityAds.load("video");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        progressBar = findViewById(R.id.progressbar);

        webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Shown until the first page becomes visible, when onPageCommitVisible hides it.
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each load fetch from the network, so offline loads fail and reach
        // onReceivedError.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.loadUrl("https://www.urbancompany.com/");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView webView, String str) {
                super.onPageCommitVisible(webView, str);
                // Hidden on every commit but never shown again, so later navigations run without
                // the bar.
                UrbanClabActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // http and https URLs return false so the WebView loads them itself; any other
                // scheme is handed to the system and the WebView is told not to load it.
                String uri = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(uri)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(UrbanClabActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }

                // Runs whether or not the first VIEW intent started, so a non-network URL
                // containing ".pdf" may launch two activities. Either way true is returned.
                if (uri.contains(".pdf")) {
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setDataAndType(Uri.parse(uri), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent1);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(UrbanClabActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(UrbanClabActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }

                if (str.contains(".pdf")) {
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent1);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(UrbanClabActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Third-party cookies are switched on for the activity's WebView at every page
                // start, before the page loads.
                CookieManager.getInstance().setAcceptThirdPartyCookies(UrbanClabActivity.this.webView, true);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {

                try {
                    webView.stopLoading();
                } catch (Exception w) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");

                AlertDialog alertDialog = new AlertDialog.Builder(UrbanClabActivity.this).create();
                alertDialog.setTitle("No network connection");
                alertDialog.setMessage("Enable mobile data connection to access this...");
                alertDialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Closes this activity and restarts MainActivity in a cleared new task, so
                        // Back cannot return here; NO_HISTORY also keeps MainActivity off the back
                        // stack once the user leaves it.
                        finish();
                        Intent broadcastIntent = new Intent(UrbanClabActivity.this, MainActivity.class);
                        broadcastIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(broadcastIntent);
                    }
                });
                alertDialog.show();

                super.onReceivedError(webView, i, str, str2);
            }
        });
        webView.setWebChromeClient(new UrbanClabChromeClient(this));
        // Load the start page only when the activity is not being recreated
        if (bundle == null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("https://www.urbancompany.com/");
                }
            });
        }
        // On API 23 and up the storage permission is checked before each download; when missing it
        // is requested with code 1, and the dialog appears only on a later download once it is
        // granted. Earlier versions go straight to the dialog.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //Check Marshmallow. if yes then check and ask the storage permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        startDownload(UrbanClabActivity.this, url, userAgent, contentDisposition, mimetype);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        ActivityCompat.requestPermissions(UrbanClabActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                //pre marshmallow devices: no runtime permission check
                else {
                    Log.v("AndroiRide", "Permission Granted");
                    startDownload(UrbanClabActivity.this, url, userAgent, contentDisposition, mimetype);
                }
            }
        });
        // Location permission is requested at every launch, matching geolocation being enabled in
        // the WebView settings.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the WebView's back/forward history saved in onSaveInstanceState.
        webView.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        webView.saveState(bundle);
    }

    /**
     * Fullscreen video, media permission and file-upload hooks for the WebView; customView,
     * customViewCallback and originalSystemUiVisibility are filled by onShowCustomView and emptied
     * by onHideCustomView.
     */
    public class ChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalSystemUiVisibility;


        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns a poster bitmap only while a fullscreen view is showing, and null otherwise.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }


        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Only the app-level CAMERA permission is requested (code 111); super is then
                // called, which by default denies the page's request, so the page must ask again
                // after a grant.
                int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);

                List<String> permissions = new ArrayList<>();

                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }

                if (!permissions.isEmpty())
                    requestPermissions(permissions.toArray(new String[0]), 111);
            }
            super.onPermissionRequest(request);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback2) {
            // A second show request while one is visible hides the current view instead of
            // replacing it.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(0);
            this.customViewCallback = customViewCallback2;
            AppUtils.addSizedView(-1, -1, (FrameLayout) UrbanClabActivity.this.getWindow().getDecorView(), this.customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                valueCallback, FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier chooser is answered with null first; the
            // WebView needs each callback answered before it can open another chooser.
            ValueCallback<Uri[]> valueCallback2 = UrbanClabActivity.this.filePathCallback;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
            }
            UrbanClabActivity.this.filePathCallback = valueCallback;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(UrbanClabActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = UrbanClabActivity.createImageFile(UrbanClabActivity.this);
                    intent.putExtra("PhotoPath", UrbanClabActivity.this.cameraPhotoPath);
                } catch (IOException e) {
                }
                if (file != null) {
                    UrbanClabActivity.this.cameraPhotoPath = AppUtils.appendFilePath(file, AppUtils.newBuilderWith("file:"));
                    // The camera gets a FileProvider content URI under the authority
                    // "<package>.fileprovider", which must match the provider declared for the
                    // app; onActivityResult later reads the matching "file:" path.
                    intent.putExtra("output", FileProvider.getUriForFile(UrbanClabActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    // Without a temp file the camera option is dropped and only the image picker
                    // is offered.
                    intent = null;
                }
            }
            Intent[] intentArr = {AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*")};
            Intent[] intentArr2 = intent != null ? new Intent[]{intent} : new Intent[0];
            // The chooser wraps a GET_CONTENT request for openable images; the camera intent, when
            // kept, is added as an initial intent beside it. Returning true tells the WebView that
            // onActivityResult will answer the callback.
            Intent chooserIntent = AppUtils.newIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", intentArr[0], "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr2);
            UrbanClabActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }
}
