/*
 * Shows the Google search page in a full-screen WebView and links it to device features. onCreate
 * configures the view, starts a 5-minute timer that sets timedOut, and starts Unity Ads with a
 * listener that reloads the "video" placement after each ad. The page client passes non-network
 * links to other apps. On a load error it shows a dialog that returns to MainActivity. Downloads
 * go through a storage-permission check and then a confirmation dialog. File picking works through
 * the shared fields filePathCallback and photoPath: the chooser sets them and onActivityResult
 * hands the picked URI back under request code 1.
 */
package com.galmenia.aio;

import android.content.pm.PackageManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.dialog.CancelGoogleListener;
import app.dialog.DownloadGoogleListener;

/**
 * Every field is public, so the anonymous clients and the nested chrome client read and write them
 * directly.
 */
public class GoogleActivity extends AppCompatActivity  {
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Holds the page's pending file-chooser callback. Only one can be outstanding:
     * onShowFileChooser replaces it, and onActivityResult answers it and then clears it to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Holds the camera temp file as a "file:"-style string built in onShowFileChooser.
     * onActivityResult returns it when the result intent carries no data URI.
     */
    public String photoPath;
    /**
     * 300000 ms is 5 minutes, the length of the countdown started in onCreate.
     */
    public long timeoutMillis = 300000L;
    /**
     * Set to true only by the countdown's onFinish, once the full timeout has passed.
     */
    public boolean timedOut;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The timer ticks every 100 ms (3000 ticks over 300000 ms), but onTick is empty, so only
        // the final onFinish has any effect.
        new CountDownTimer(this.timeoutMillis, 100L){

            @Override
            public void onFinish() {
                GoogleActivity.this.timedOut = true;
            }

            @Override
            public void onTick(long l) {
            }
        }.start();
        // Starts Unity Ads with the game ID from resources and the test-mode flag set to false.
        UnityAds.initialize(this.getApplicationContext(), this.getString(R.string.UnityGameID), false);
        UnityAds.setListener((IUnityAdsListener)new IUnityAdsListener(){

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Loads the "video" placement again whenever an ad finishes, so another ad is
                // prepared for the next time one is shown.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }
        });
        this.webView = this.findViewById(R.id.webview);
        // A colour of 0 is fully transparent in ARGB, so the layout behind shows through until the
        // page paints.
        this.webView.setBackgroundColor(0);
        this.progressBar = this.findViewById(R.id.progressbar);
        this.webView.getSettings();
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The progress bar is made visible only here. onPageCommitVisible hides it and nothing
        // shows it again, so it covers only the first page load.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.setScrollBarStyle(33554432);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setCacheMode(2);
        this.webView.setLayerType(2, null);
        this.webView.loadUrl("https://www.google.com");
        this.webView.setWebViewClient((WebViewClient)new WebViewClient(){

            @Override
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                // Fires when the new page's first frame is about to be drawn, which is the point
                // where the spinner is no longer needed.
                GoogleActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Turns on third-party cookies for this WebView before every page load, so pages
                // that rely on cross-site cookies keep working.
                CookieManager.getInstance().setAcceptThirdPartyCookies(GoogleActivity.this.webView, true);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Any exception from stopLoading is swallowed, so the blank page and the dialog
                // below are still reached.
                try {
                    webView.stopLoading();
                }
                catch (Exception exception) {
                    // empty catch block
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                // Replaces the failed page with a blank one, so the WebView's own error page is
                // not left on screen behind the dialog.
                webView.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder((Context)GoogleActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", (DialogInterface.OnClickListener)new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Closes this activity before opening MainActivity, so pressing back from
                        // MainActivity does not return to the failed page.
                        GoogleActivity.this.finish();
                        Intent intent = new Intent((Context)GoogleActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        GoogleActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // http and https URLs return false, so the WebView loads them itself. Any other
                // scheme, such as tel:123, is given to an app through ACTION_VIEW, and the method
                // returns true.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                Intent intent = null;
                try {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    GoogleActivity.this.startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(GoogleActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // Network URLs have already returned above, so this branch only runs for
                // non-network URLs that contain ".pdf". It runs after the generic VIEW attempt and
                // names the PDF MIME type explicitly.
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    }
                    catch (ActivityNotFoundException activityNotFoundException) {
                        Toast.makeText(GoogleActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @Override
            @TargetApi(value=21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                Intent intent = null;
                try {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    GoogleActivity.this.startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(GoogleActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    }
                    catch (ActivityNotFoundException activityNotFoundException) {
                        Toast.makeText(GoogleActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        this.webView.setWebChromeClient((WebChromeClient)new GoogleChromeClient(this));
        if (bundle == null) {
            this.webView.post(new Runnable(){

                @Override
                public void run() {
                    GoogleActivity.this.webView.loadUrl("https://www.google.com");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener(){

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Before API 23, storage permission is granted at install time, so the dialog is
                // shown directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (GoogleActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        GoogleActivity.showDownloadDialog(GoogleActivity.this, url, userAgent, contentDisposition, mimeType);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        // Uses request code 1. onRequestPermissionsResult is empty, so after
                        // granting, the user has to start the download again from the page.
                        ActivityCompat.requestPermissions(GoogleActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    Log.v("AndroiRide", "Permission Granted");
                    GoogleActivity.showDownloadDialog(GoogleActivity.this, url, userAgent, contentDisposition, mimeType);
                }
            }
        });
        // Asks for fine location on every creation of the activity, to back the geolocation
        // setting enabled above. Code 100 gets no handling when the result comes back.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only answers request code 1, the code the file chooser uses, and only while a page
        // callback is pending. Other results go to the superclass.
        if (requestCode == 1 && this.filePathCallback != null) {
            Uri[] results = null;
            // The result is chosen case by case. A cancel gives null. With no intent, the result
            // is photoPath. An intent with a data string gives that URI, as from a gallery pick.
            // An intent without data falls back to photoPath.
            if (resultCode != RESULT_OK) {
                results = null;
            } else if (intent == null) {
                if (this.photoPath != null) {
                    results = new Uri[]{Uri.parse(this.photoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (this.photoPath != null) {
                    results = new Uri[]{Uri.parse(this.photoPath)};
                }
            }
            // The callback is answered on every path, with null meaning nothing chosen. It is then
            // cleared so the page can open the chooser again.
            this.filePathCallback.onReceiveValue(results);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the WebView history from the same bundle that onSaveInstanceState wrote to.
        this.webView.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the WebView's navigation state into the activity bundle, so it survives the
        // activity being recreated.
        this.webView.saveState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * A chrome client that handles full-screen video, camera permission and the page file chooser.
     * A non-null customView means the full-screen view is currently showing.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        /**
         * Holds the decor view's UI flags from before going full screen, so onHideCustomView can
         * restore them.
         */
        public int savedSystemUiVisibility;
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns null unless a full-screen custom view is showing. Only in that case is a
            // bundled resource decoded as the poster.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(GoogleActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        @SuppressLint(value={"SourceLockedOrientationActivity"})
        public void onHideCustomView() {
            ((FrameLayout) GoogleActivity.this.getWindow().getDecorView()).removeView(this.customView);
            // Depends on onShowCustomView having set customView and customViewCallback earlier.
            // The callback is used and then cleared, so the WebView learns the view is gone.
            this.customView = null;
            GoogleActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            GoogleActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // From API 23, if the app lacks camera permission it asks for it with code 111. The
            // page's own request is then passed on to the default handling in super.
            if (Build.VERSION.SDK_INT >= 23) {
                int cameraPermission = GoogleActivity.this.checkSelfPermission("android.permission.CAMERA");
                ArrayList arrayList = new ArrayList();
                if (cameraPermission != 0) {
                    arrayList.add((Object)"android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    GoogleActivity.this.requestPermissions((String[])arrayList.toArray((Object[])new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        @Override
        @SuppressLint(value={"SourceLockedOrientationActivity"})
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // If a second show call comes while a view is already showing, the current view is
            // hidden and the new view is not shown.
            if (this.customView != null) {
                this.onHideCustomView();
                return;
            }
            this.customView = view;
            // The flags are saved before they are changed at the end of this method, so a hide
            // call can put them back exactly.
            this.savedSystemUiVisibility = GoogleActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            GoogleActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            AppUtils.addViewWithSize(-1, -1, (FrameLayout) GoogleActivity.this.getWindow().getDecorView(), this.customView);
            GoogleActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Any previous pending callback is answered with null first, so the WebView is never
            // left waiting on a chooser that was replaced.
            if (GoogleActivity.this.filePathCallback != null) {
                GoogleActivity.this.filePathCallback.onReceiveValue(null);
            }
            GoogleActivity.this.filePathCallback = valueCallback;
            Intent cameraIntent = null;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (takePictureIntent.resolveActivity(GoogleActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // If the temp file cannot be created, the IOException is swallowed and
                    // photoFile stays null. The camera option is then dropped, and only the
                    // content picker is offered.
                    photoFile = GoogleActivity.createImageFile(GoogleActivity.this);
                    takePictureIntent.putExtra("PhotoPath", GoogleActivity.this.photoPath);
                }
                catch (IOException iOException) {
                    // empty catch block
                }
                if (photoFile != null) {
                    GoogleActivity.this.photoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    // The camera app gets a FileProvider URI for the temp file under the authority
                    // package name plus ".fileprovider". photoPath keeps the file-scheme form for
                    // onActivityResult.
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(GoogleActivity.this, getPackageName() + ".fileprovider", photoFile));
                    cameraIntent = takePictureIntent;
                }
            } else {
                cameraIntent = takePictureIntent;
            }
            Intent contentIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            // The camera intent goes in as an extra choice only when it is non-null. Otherwise the
            // chooser lists just the image GET_CONTENT picker.
            Intent[] initialIntents = cameraIntent != null ? new Intent[]{cameraIntent} : new Intent[0];
            Intent chooserIntent = AppUtils.newIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", contentIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
            // Request code 1 must match the check in onActivityResult, or the pending callback is
            // never answered.
            GoogleActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * Guesses a file name from the URL, Content-Disposition and MIME type. For example, a URL
     * whose last path segment is report.pdf, with no disposition, gives report.pdf. It then asks
     * the user to confirm: Yes goes to DownloadGoogleListener with the URL, user agent and name,
     * and Cancel goes to CancelGoogleListener.
     */
    public static void showDownloadDialog(GoogleActivity googleActivity, String url, String userAgent, String contentDisposition, String mimeType) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)googleActivity);
        builder.setTitle("Download");
        String message = AppUtils.concat("Do you want to download", fileName);
        builder.setMessage(message);
        DownloadGoogleListener downloadListener = new DownloadGoogleListener(googleActivity, url, userAgent, fileName);
        builder.setPositiveButton("Yes", downloadListener);
        CancelGoogleListener cancelListener = new CancelGoogleListener(googleActivity);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    public static File createImageFile(GoogleActivity activity) throws IOException {
        // Formats the current time with the pattern yyyyMMdd_HHmmss, and the next step wraps it as
        // "JPEG_<time>_".
        String fileName = AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        fileName = AppUtils.concatThreeStrings("JPEG_", fileName, "_");
        // createTempFile adds characters of its own between the prefix and ".jpg", so two calls in
        // the same second still get different files. It throws IOException if the public Pictures
        // directory cannot be written.
        return File.createTempFile(fileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
}
