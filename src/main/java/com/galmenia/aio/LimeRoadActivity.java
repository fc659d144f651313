/*
 * Shows a web page full screen in a WebView and connects it to Android features: link handling,
 * file upload from the camera or gallery, downloads confirmed in a dialog, and fullscreen video.
 * onCreate sets up Unity Ads, configures the WebView, and installs a WebViewClient that sends
 * non-web URLs to other apps and shows a dialog when a load fails. File upload is split across two
 * calls. onShowFileChooser stores the WebView's callback in filePathCallback and the camera target
 * in photoPath, then starts a chooser with request code 1. onActivityResult hands the chosen URI
 * back and clears the callback. The back key steps through the WebView history before it leaves
 * the activity.
 */
package com.galmenia.aio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import app.dialog.LimeRoadDownloadListener;
import app.dialog.LimeRoadCancelListener;

public class LimeRoadActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; onBackPressed and the state save/restore methods use it without a null
     * check, so they rely on onCreate having run.
     */
    public WebView webView;
    public android.widget.ProgressBar progressBar;

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The upload callback still waiting for an answer. It is non-null only between
     * onShowFileChooser and the matching onActivityResult.
     */
    public android.webkit.ValueCallback<Uri[]> filePathCallback;
    /**
     * The "file:"-prefixed location the camera app is told to write to. It is the fallback result
     * when the returned intent carries no data.
     */
    public String photoPath;


    /**
     * Handles fullscreen custom views by laying them over the decor view and restoring the
     * previous system UI state afterwards. It also asks for the camera permission and builds the
     * camera-or-gallery chooser for file inputs.
     */
    public class CustomViewChromeClient extends android.webkit.WebChromeClient {
        /**
         * Captured in onShowCustomView just before the UI flags change, so onHideCustomView can
         * put them back.
         */
        public int savedSystemUiVisibility;
        /**
         * Non-null exactly while a fullscreen view is attached to the decor view.
         */
        public View customView;
        public android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public android.graphics.Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is showing; otherwise null lets
            // the WebView use its default.
            if (customView == null) {
                return null;
            }
            return android.graphics.BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            ((android.widget.FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
            // After leaving fullscreen the activity is locked back to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The callback must be told the view is gone. It is then cleared so it cannot be
            // notified twice.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            // A second show request while one view is already up hides the current view and drops
            // the new one, so views never stack.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            // The current flags are read before they change, otherwise the restore in
            // onHideCustomView would reapply the fullscreen flags.
            savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(0);
            customViewCallback = callback;
            // Added at MATCH_PARENT on the decor view so it covers the whole activity layout,
            // including the WebView.
            AppUtils.addSizedView(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, (FrameLayout) getWindow().getDecorView(), customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        public void onPermissionRequest(android.webkit.PermissionRequest myRequest) {
            java.util.ArrayList<String> arrayList = new java.util.ArrayList();
            // Runtime permissions exist only from API 23. Below that the list stays empty and no
            // request is made.
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                arrayList.add("android.permission.CAMERA");
            }
            if (!arrayList.isEmpty()) {
                requestPermissions(arrayList.toArray(new String[0]), 111);
            }
            // Called right away, without waiting for the user to answer the camera prompt, so the
            // page's request is handled by the default behaviour.
            super.onPermissionRequest(myRequest);
        }

        public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCb, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // The earlier pending request is completed with null before it is replaced, so the
            // WebView is not left waiting on an orphaned callback.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePathCb;
            android.content.Intent captureIntent = new android.content.Intent("android.media.action.IMAGE_CAPTURE");
            // The camera option is offered only if some installed app can handle image capture.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile(LimeRoadActivity.this);
                    captureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException ex) {
                }

                // If creating the file threw, photoFile stays null and the camera intent is
                // dropped, so only the gallery is offered.
                if (photoFile != null) {
                    photoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    // The camera app writes the photo to this FileProvider URI. The authority is
                    // the package name plus ".fileprovider" and must match a provider declared for
                    // this app.
                    captureIntent.putExtra("output", FileProvider.getUriForFile(LimeRoadActivity.this, getPackageName() + ".fileprovider", photoFile));
                } else {
                    captureIntent = null;
                }
            }
            android.content.Intent galleryIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE","image/*");
            android.content.Intent[] intentArray;
            // The camera intent becomes an extra entry in the chooser next to the gallery; with no
            // camera the array is empty.
            if (captureIntent != null) {
                intentArray = new android.content.Intent[]{captureIntent};
            } else {
                intentArray = new android.content.Intent[0];
            }
            // The chooser wraps the gallery intent and lists the camera through INITIAL_INTENTS.
            // Request code 1 is what onActivityResult checks for, and returning true tells the
            // WebView this code will answer filePathCallback.
            android.content.Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", galleryIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * Creates an empty JPEG in the public Pictures directory, named "JPEG_" + time in
     * yyyyMMdd_HHmmss form + "_", then random digits from createTempFile, then ".jpg". It throws
     * IOException when the file cannot be created there.
     */
    public static File createImageFile(LimeRoadActivity activity) throws IOException {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new java.text.SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
    @Override
    public void onActivityResult(int i, int i2, android.content.Intent intent) {
        Uri[] resultUri;
        // Results for other request codes, or with no pending upload, go to the superclass
        // unchanged.
        if (i != 1 || filePathCallback == null) {
            super.onActivityResult(i, i2, intent);
            return;
        }
        // A cancelled or failed pick answers with null, which the WebView treats as no file
        // chosen.
        if (i2 != RESULT_OK) {
            resultUri = null;
        } else if (intent == null) {
            // Camera apps given an output URI may return no intent. The photo is then read from
            // the path saved before capture.
            resultUri = photoPath != null ? new Uri[]{Uri.parse(photoPath)} : null;
        } else {
            String dataString = intent.getDataString();
            // A gallery pick returns its URI as the data string and that is used. Without data,
            // for example a camera result that carries only extras, the saved photo path is used
            // instead, or null if there is none.
            resultUri = dataString != null ? new Uri[]{Uri.parse(dataString)} : (photoPath != null ? new Uri[]{Uri.parse(photoPath)} : null);
        }
        filePathCallback.onReceiveValue(resultUri);
        // Cleared so this callback is answered only once and the next chooser does not answer it
        // again.
        filePathCallback = null;
    }

    /**
     * Results for request codes 1 (storage), 100 (location) and 111 (camera) are not acted on.
     * After granting storage, the page's download has to be started again.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first; the activity closes only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The WebView history is stored in the same bundle. onRestoreInstanceState reads it back,
        // and onCreate skips its posted reload when a bundle exists.
        webView.saveState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        webView.restoreState(bundle);
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.webview);
        // The Unity game ID comes from string resources.
        final String gameID=getString(R.string.UnityGameID);
        IUnityAdsListener IUnityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Each time an ad finishes, the "video" placement is loaded again so the next ad
                // is ready.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }
        };
        // The SDK is initialized with test mode off, then the listener is registered, and the
        // first "video" ad is preloaded.
        UnityAds.initialize(getApplicationContext(), gameID, false);
        UnityAds.setListener(IUnityAdsListener);
        UnityAds.load("video");
        if (getSupportActionBar() != null) {
            // The action bar is hidden so the page fills the screen.
            getSupportActionBar().hide();
        }

        this.webView = (WebView) findViewById(R.id.webview);

        // A transparent background shows the layout behind the page until content draws.
        webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        webView.getSettings();
        webView.getSettings().setSaveFormData(true);

        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner stays visible until onPageCommitVisible hides it on the first page that
        // draws.
        this.progressBar.setVisibility(View.VISIBLE);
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
        // With caching off, every load goes to the network, so going offline leads to
        // onReceivedError rather than a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
               // Third-party cookies are allowed again at the start of each page load.
               CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                super.onPageStarted(view, url, bitmap);
            }

            // On a load error the view stops, steps back if it can, and blanks itself so the
            // browser error page stays hidden behind the dialog.
            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                try {
                    webView.stopLoading();
                } catch (Exception ignored) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LimeRoadActivity.this);
                AlertDialog d = alertDialogBuilder.create();
                d.setTitle("No network connection");
                d.setMessage("Enable mobile data connection to access this...");
                d.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        // Ok ends this activity and starts MainActivity. CLEAR_TASK with NEW_TASK
                        // leaves it as the only activity in a fresh task.
                        LimeRoadActivity.this.finish();

                        Intent intent = new Intent(LimeRoadActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                d.show();
                super.onReceivedError(webView, i, str, str2);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // http and https URLs return false, so the WebView loads them itself. Any other
                // scheme is sent as a BROWSABLE VIEW intent to whichever app claims it.
                if (android.webkit.URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new android.content.Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    android.util.Log.e("AndroiRide", e.toString());
                    android.widget.Toast.makeText(LimeRoadActivity.this, "No Activity Found....", android.widget.Toast.LENGTH_SHORT).show();
                }
                // A non-web URL containing ".pdf" also gets a second VIEW intent typed
                // application/pdf, so two launches can happen. Returning true keeps the WebView
                // from loading any non-web URL.
                if (str.contains(".pdf")) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        view.getContext().startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        android.widget.Toast.makeText(LimeRoadActivity.this, "No pdf view installed", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                String str = webResourceRequest.getUrl().toString();
                if (android.webkit.URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new android.content.Intent("android.intent.action.VIEW");
                    intent.setData(android.net.Uri.parse(str));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    android.util.Log.e("AndroiRide", e.toString());
                    android.widget.Toast.makeText(LimeRoadActivity.this, "No Activity Found", android.widget.Toast.LENGTH_SHORT).show();
                }
                if (str.contains(".pdf")) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        android.widget.Toast.makeText(LimeRoadActivity.this, "No pdf view installed", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new LimeRoadChromeClient(this));

        if (bundle == null) {
            // Posted to the view's queue and run only on a fresh start. After recreation,
            // restoreState brings back the history instead.
            webView.post(new Runnable() {
                public void run() {
                    webView.loadUrl("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/");
                }
            });
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        showDownloadDialog(LimeRoadActivity.this, url, s1, s2, s3);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        // Without storage permission the download is not offered now. The request
                        // uses code 1, and its answer is not handled in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(LimeRoadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Log.v("AndroiRide", "Permission Granted");
                    showDownloadDialog(LimeRoadActivity.this, url, s1, s2, s3);
                }
            }
        });

        // Location is requested with code 100 on every creation, which lets the geolocation
        // enabled above have access.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    /**
     * Builds the confirm dialog. guessFileName uses the URL, content disposition and MIME type;
     * for example a URL ending in "/report.pdf" with no disposition gives "report.pdf". "Yes"
     * hands the activity, URL, user agent and that name to LimeRoadDownloadListener, and "Cancel"
     * goes to LimeRoadCancelListener.
     */
    public static void showDownloadDialog(LimeRoadActivity limeRoadActivity, String s, String s1, String s2, String s3) {
        String fileName = android.webkit.URLUtil.guessFileName(s, s2, s3);
        AlertDialog.Builder builder = new AlertDialog.Builder(limeRoadActivity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", fileName));
        LimeRoadDownloadListener limeRoadDownloadListener = new LimeRoadDownloadListener(limeRoadActivity, s, s1, fileName);
        builder.setPositiveButton("Yes", limeRoadDownloadListener);
        LimeRoadCancelListener limeRoadCancelListener = new LimeRoadCancelListener(limeRoadActivity);
        builder.setNegativeButton("Cancel", limeRoadCancelListener);
        builder.create().show();
    }

}
