/*
 * Hosts a full-screen WebView that loads a fixed site and connects it to Android features.
 * onCreate starts Unity Ads, configures the WebView and installs a WebViewClient. That client
 * keeps web URLs inside the view, hands other schemes to external apps, and replaces failed pages
 * with a dialog that returns to MainActivity. Downloads pass a storage-permission check before
 * reaching showDownloadDialog, and the inner MediaChromeClient class handles fullscreen video,
 * camera permission and file uploads. Uploads are a two-step exchange: onShowFileChooser stores
 * filePathCallback and cameraImagePath and starts a chooser with request code 1, and
 * onActivityResult later delivers the picked or captured image to that callback and clears it.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.dialog.NetflixDownloadListener;
import app.dialog.NetflixCancelListener;

public class NetflixActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate; every other method here assumes it is already set, so none may run
     * before setContentView and findViewById.
     */
    public WebView webView;
    /**
     * Shown while the first page loads and hidden by onPageCommitVisible once content is drawn.
     */
    public ProgressBar progressBar;
    /**
     * The WebView's pending file-upload callback, or null when no chooser is open; it must receive
     * exactly one value before it is replaced or dropped.
     */
    public ValueCallback<Uri[]> filePathCallback;


@Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Request code 1 matches the startActivityForResult call in onShowFileChooser; other codes go
    // to the superclass.
    if (requestCode == 1) {
        if (filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        Uri[] uris = null;
        // Passing null on cancel or failure ends the pending upload, so the page can open another
        // chooser.
        if (resultCode != RESULT_OK) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            return;
        }
        String dataString = intent != null ? intent.getDataString() : null;
        // A gallery or file pick returns its URI in the intent data. A camera capture writes to
        // the output file instead and returns no data, so the path recorded in cameraImagePath is
        // used. If both are null, the callback receives null.
        if (dataString != null) {
            uris = new Uri[]{Uri.parse(dataString)};
        } else {
            String path = cameraImagePath;
            if (path != null) {
                uris = new Uri[]{Uri.parse(path)};
            }
        }
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
        return;
    }
    super.onActivityResult(requestCode, resultCode, intent);
}



@Override
public void onBackPressed() {
    // Back steps through the WebView's history first and closes the activity only when there is no
    // earlier page.
    if (webView.canGoBack()) {
        webView.goBack();
    } else {
        super.onBackPressed();
    }
}



@Override
public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
}

@SuppressLint("SetJavaScriptEnabled")
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview);
    // unity ads initialization
    UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
    UnityAds.setListener(new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
        }
        @Override
        public void onUnityAdsStart(String placementId) {
        }
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            UnityAds.load("video");
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    });
    UnityAds.load("video");
    if (getSupportActionBar() != null) {
        getSupportActionBar().hide();
    }
    webView = (WebView) findViewById(R.id.webview);
    // A background colour of 0 makes the view transparent, so the layout behind it shows until the
    // page paints.
    webView.setBackgroundColor(0);
    progressBar = (ProgressBar) findViewById(R.id.progressbar);
    webView.getSettings();
    webView.getSettings().setSaveFormData(true);
    webView.getSettings().setSavePassword(true);
    webView.getSettings().setJavaScriptEnabled(true);
    progressBar.setVisibility(View.VISIBLE);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setGeolocationEnabled(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setAllowContentAccess(true);
    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setScrollbarFadingEnabled(true);
    webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(false);
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // With LOAD_NO_CACHE, every page and resource is fetched from the network, so offline loads
    // reach onReceivedError.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webView.loadUrl("https://www.vidyakul.com/");
    webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            progressBar.setVisibility(View.GONE);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Third-party cookies are enabled for this WebView at the start of each page load.
            CookieManager.getInstance().setAcceptThirdPartyCookies(NetflixActivity.this.webView, true);
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // The error handler stops the load, steps back if it can, and blanks the view so the
            // browser's error page never shows. The dialog's only button then closes this activity
            // and starts MainActivity with the given flags.
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }
            if (webView.canGoBack()) {
                webView.goBack();
            }
            webView.loadUrl("about:blank");
            AlertDialog create = new AlertDialog.Builder(NetflixActivity.this).create();
            create.setTitle("No network connection");
            create.setMessage("Enable mobile data connection to access this...");
            create.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", (dialogInterface, which) -> {
                    finish();
                    Intent intent = new Intent(NetflixActivity.this, MainActivity.class);
                    intent.addFlags(1344307200);
                    startActivity(intent);
            });
            create.show();
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load http and https URLs itself. Any other scheme
            // is offered to an external app through ACTION_VIEW, and a missing handler only
            // produces a log line and a toast.
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("AndroiRide", e.toString());
                Toast.makeText(NetflixActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
            }
            if (!url.contains(".pdf")) {
                return true;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse(url), "application/pdf");
            try {
                webView.getContext().startActivity(i);
                return true;
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(NetflixActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("AndroiRide", e.toString());
                Toast.makeText(NetflixActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
            }
            if (!url.contains(".pdf")) {
                return true;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse(url), "application/pdf");
            try {
                webView.getContext().startActivity(i);
                return true;
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(NetflixActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    });
    webView.setWebChromeClient(new NetflixChromeClient(this));
    // The post runs only on a fresh start; after recreation, onRestoreInstanceState refills the
    // history from the saved bundle.
    if (savedInstanceState == null) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("https://www.vidyakul.com/");
            }
        });
    }
    webView.setDownloadListener(new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Before API 23 the storage permission is granted at install, so the dialog opens at
            // once. Later versions check it at runtime. If it is missing, the permission is
            // requested with code 1 and this download is not started; onRequestPermissionsResult
            // does nothing with the answer.
            if (Build.VERSION.SDK_INT < 23) {
                Log.v("AndroiRide", "Permission Granted");
                showDownloadDialog(NetflixActivity.this, url, userAgent, contentDisposition, mimeType);
            } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.v("AndroiRide", "Permission Granted");
                showDownloadDialog(NetflixActivity.this, url, userAgent, contentDisposition, mimeType);
            } else {
                Log.v("AndroiRide", "Permission revoked");
                ActivityCompat.requestPermissions(NetflixActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
    });
    // Location is requested with code 100 on every creation, even when it has already been
    // granted.
    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
}

    
    /**
     * Guesses a file name from the URL, content disposition and MIME type, then asks the user to
     * confirm. "Yes" passes the URL, user agent and guessed name to NetflixDownloadListener, and
     * "Cancel" goes to NetflixCancelListener.
     */
    public static void showDownloadDialog(NetflixActivity netflixActivity, String url, String userAgent, String contentDisposition, String mimeType) {
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(netflixActivity);
        builder.setTitle("Download");
        String joinText = AppUtils.concatTwo("Do you want to download", guessFileName);
        builder.setMessage(joinText);
        NetflixDownloadListener downloadListener = new NetflixDownloadListener(netflixActivity, url, userAgent, guessFileName);
        builder.setPositiveButton("Yes", downloadListener);
        NetflixCancelListener cancelListener = new NetflixCancelListener(netflixActivity);
        builder.setNegativeButton("Cancel", cancelListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    
    
    @Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
}

@Override
public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // The bundle holds the back-forward list written by onSaveInstanceState, so history survives
    // recreation.
    webView.restoreState(savedInstanceState);
}

@Override
public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
}

/**
 * A "file:"-prefixed path to the photo file created for the latest camera capture.
 * onActivityResult reads it when the result carries no data.
 */
public String cameraImagePath;

/**
 * Handles fullscreen video, page permission requests and file choosers. Fullscreen state lives in
 * customView, customViewCallback and savedSystemUiVisibility, which onShowCustomView sets and
 * onHideCustomView restores.
 */
public class MediaChromeClient extends WebChromeClient {
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;

    @Override
    public Bitmap getDefaultVideoPoster() {
        // No poster is returned unless a fullscreen view is showing.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onHideCustomView() {
        ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
        setRequestedOrientation(1);
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public void onPermissionRequest(final PermissionRequest permissionRequest) {
        // From API 23, CAMERA is requested with code 111 if it is not granted (status 0 means
        // granted). The web request itself is then always passed to the superclass.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissionArray;
            int checkSelfPermissionStatus = checkSelfPermission("android.permission.CAMERA");
            ArrayList<String> permissionList = new ArrayList<>();
            if (checkSelfPermissionStatus != 0) {
                permissionList.add("android.permission.CAMERA");
            }
            if (!permissionList.isEmpty()) {
                String[] permissionArray2 = new String[permissionList.size()];
                permissionList.toArray(permissionArray2);
                permissionArray = permissionArray2;
                requestPermissions(permissionArray, 111);
            }
        }
        super.onPermissionRequest(permissionRequest);
    }

    public int savedSystemUiVisibility;

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // A second show while a custom view is already attached hides the current one instead of
        // adding another.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        // The current UI flags are saved before they are overwritten, so onHideCustomView can put
        // them back.
        this.savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        setRequestedOrientation(0);
        this.customViewCallback = customViewCallback;
        AppUtils.addSizedView(-1, -1, (FrameLayout) getWindow().getDecorView(), this.customView);
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    @Override
    public boolean onShowFileChooser(final WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        File imageFile = null;
        // A chooser still waiting from an earlier call receives null before its callback is
        // replaced, so no callback is left unanswered.
        if (NetflixActivity.this.filePathCallback != null) {
            NetflixActivity.this.filePathCallback.onReceiveValue(null);
        }
        NetflixActivity.this.filePathCallback = valueCallback;
        Intent captureImageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera option is offered only if some app can handle image capture and the temp file
        // could be created; an IOException leaves imageFile null and drops the camera intent.
        if (captureImageIntent.resolveActivity(NetflixActivity.this.getPackageManager()) != null) {
            try {
                imageFile = NetflixActivity.createImageFile(NetflixActivity.this);
                captureImageIntent.putExtra("PhotoPath", NetflixActivity.this.cameraImagePath);
            } catch (IOException ignored) {
            }
            if (imageFile != null) {
                NetflixActivity.this.cameraImagePath = AppUtils.appendFilePath(imageFile, AppUtils.newBuilderWith("file:"));
                // The "output" extra tells the camera app where to write the photo. The content
                // URI comes from FileProvider under the authority of the package name plus
                // ".fileprovider".
                captureImageIntent.putExtra("output", FileProvider.getUriForFile(NetflixActivity.this, getPackageName() + ".fileprovider", imageFile));
            } else {
                captureImageIntent = null;
            }
        }
        Intent[] initialIntents;
        Intent getContentIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
        // The chooser lists the GET_CONTENT image picker, with camera capture added as an extra
        // entry when available. Returning true tells the WebView the callback will be answered
        // later in onActivityResult.
        if (captureImageIntent != null) {
            Intent[] intentArr = {captureImageIntent};
            initialIntents = intentArr;
        } else {
            initialIntents = new Intent[0];
        }
        Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", getContentIntent, "android.intent.extra.TITLE", "Image Chooser");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
        NetflixActivity.this.startActivityForResult(chooserIntent, 1);
        return true;
    }
}
    
    /**
     * Creates an empty .jpg in the public Pictures directory, named "JPEG_", then a
     * yyyyMMdd_HHmmss timestamp, then "_"; createTempFile adds unique characters before the
     * suffix. An IOException, for example from a missing or unwritable directory, goes to the
     * caller.
     */
    public static File createImageFile(NetflixActivity netflixActivity) throws IOException {
         return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
    
}
