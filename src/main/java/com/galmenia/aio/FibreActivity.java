/*
 * Hosts a full-screen WebView that opens a fixed https site and connects it to Android for
 * navigation, downloads, file uploads with a camera option, and saved browser state. onCreate
 * starts a five-minute countdown, initialises Unity Ads, configures the WebView, and installs two
 * handlers: a client that keeps http and https links in the view and sends other schemes to
 * external apps, and a download listener that shows a confirmation dialog only when storage
 * permission allows. A photo upload spans two calls: onShowFileChooser in FullscreenChromeClient
 * stores the page's callback in filePathCallback and the camera's target in currentPhotoPath, then
 * launches a chooser with request code 1, and onActivityResult answers that callback and clears
 * it. FullscreenChromeClient also places a page's fullscreen video view into the window decor and
 * restores the earlier UI flags afterwards.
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
import android.graphics.Color;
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
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import app.dialog.FibreCancelDialog;
import app.dialog.FibreDownloadListener;

public class FibreActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set to true by the countdown started in onCreate once timeoutMillis elapses; nothing in this
     * class sets it back to false.
     */
    public boolean timedOut;
    /**
     * Countdown length in milliseconds: 300000 ms is 300 s, which is five minutes after onCreate.
     */
    public long timeoutMillis = 300000;
    /**
     * Pending upload callback from the page. It is non-null only between onShowFileChooser and the
     * matching onActivityResult, and it must be answered once, with null on cancel, so the page's
     * file input is released.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * The 'file:' URI string of the last photo file prepared for the camera, reused by
     * onActivityResult when the camera returns no data URI.
     */
    public String currentPhotoPath;

    // Asks the user to confirm a download started by the page.
    public static void startDownload(FibreActivity activity, String url, String userAgent, String contentDisposition, String mimeType) {
        // The name comes from the Content-Disposition header if it has one, else from the URL and
        // MIME type. It is shown in the prompt and passed with the URL and user agent to the Yes
        // handler, while Cancel receives only the activity.
        String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", name));
        builder.setPositiveButton("Yes", new FibreDownloadListener(activity, url, userAgent, name));
        builder.setNegativeButton("Cancel", new FibreCancelDialog(activity));
        builder.create().show();
    }

    /**
     * Creates an empty .jpg in the shared public Pictures directory for the camera to write into.
     * The prefix is built from 'JPEG_', the current time in yyyyMMdd_HHmmss form and '_', and
     * createTempFile adds random digits, so two calls in the same second still get distinct names.
     * An IOException makes onShowFileChooser drop the camera option.
     */
    public static File createImageFile(final FibreActivity activity) throws IOException {
        final String prefix = AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        return File.createTempFile(prefix, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && this.filePathCallback != null) {
            Uri[] filePathCallback = null;
            if (resultCode == RESULT_OK) {
                // Without result data the camera wrote to the prepared photo file
                if (data == null) {
                    if (this.currentPhotoPath != null) {
                        filePathCallback = new Uri[] { Uri.parse(this.currentPhotoPath) };
                    }
                }
                else {
                    final String dataString = data.getDataString();
                    if (dataString != null) {
                        filePathCallback = new Uri[] { Uri.parse(dataString) };
                    } else if (this.currentPhotoPath != null) {
                        filePathCallback = new Uri[] { Uri.parse(this.currentPhotoPath) };
                    }
                }
            }
            // The callback is delivered even when null so the page's upload request ends, then
            // cleared so a stray later code-1 result falls through to the superclass.
            this.filePathCallback.onReceiveValue(filePathCallback);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first walks the WebView's own history; only when there is no earlier page does it fall
     * to the default, which finishes the activity.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Flags the session as timed out once the timer runs out
        new CountDownTimer(this.timeoutMillis, 100L) {
            public void onFinish() {
                FibreActivity.this.timedOut = true;
            }

            // Ticks every 100 ms do nothing; only onFinish has an effect.
            public void onTick(final long millisUntilFinished) {
            }
        }.start();

        // The game id comes from string resources, and the third argument turns test mode off.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // After each finished ad the 'video' placement is loaded again so the next one is
                // ready; error, ready and start events are ignored.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }

            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }
        });

        this.webView = (WebView)this.findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progressbar);
        this.webView.getSettings();
        // These settings favour full site behaviour: saved form data, JavaScript, DOM storage,
        // windows opened by script, geolocation, file and content access, and page scaling to the
        // viewport width.
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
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
        // The first load happens here; on a fresh start the Runnable posted below loads the same
        // URL again once the message queue reaches it.
        this.webView.loadUrl("https://www.fiverr.com/");
        this.webView.setWebViewClient(new WebViewClient() {
            // Used on API 21 and later. http and https URLs return false so the WebView loads them
            // itself; any other scheme goes to an external app via ACTION_VIEW, and returning true
            // stops the WebView from trying it. Example: 'tel:123' opens a dialer if one exists,
            // otherwise a toast appears. A non-network URL containing '.pdf' also gets a second
            // VIEW intent typed application/pdf.
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
                final String string = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(string)) {
                    return false;
                }
                try {
                    FibreActivity.this.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(string)));
                } catch (ActivityNotFoundException ex) {
                    Log.e("AndroiRide", ex.toString());
                    Toast.makeText(FibreActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (string.contains(".pdf")) {
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(string), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ex2) {
                        Toast.makeText(FibreActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            // String-based variant that older WebView versions call. It branches the same way as
            // the request-based version above and differs only in the toast text.
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    FibreActivity.this.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
                }
                catch (final ActivityNotFoundException ex) {
                    Log.e("AndroiRide", ex.toString());
                    Toast.makeText(FibreActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent);
                    }
                    catch (final ActivityNotFoundException ex2) {
                        Toast.makeText(FibreActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            // Stops the failed load, steps back if there is history, then blanks the view so no
            // error page stays visible behind the dialog.
            public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
                try {
                    webView.stopLoading();
                }
                catch (final Exception ex) {}
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                final AlertDialog dialog = new AlertDialog.Builder(FibreActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                // Ok leaves this screen: the activity finishes and MainActivity starts with flags
                // that prevent Back from returning to this page.
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        FibreActivity.this.finish();
                        final Intent intent = new Intent(FibreActivity.this, MainActivity.class);
                        // New task, clear task and no-history flags
                        intent.addFlags(1344307200);
                        FibreActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // Hides the progress bar shown in onCreate once the first page's content becomes
            // visible; later loads do not show it again.
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                progressBar.setVisibility(View.GONE);
            }

            // Third-party cookies are enabled on the activity's WebView at every page start,
            // before the base handling runs.
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(FibreActivity.this.webView, true);
                super.onPageStarted(webView, url, favicon);
            }
         });

        this.webView.setWebChromeClient(new FibreChromeClient(this));
        // A null bundle means a fresh start. On recreation the saved history is restored by
        // onRestoreInstanceState, so this post does not replace it.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                public void run() {
                    FibreActivity.this.webView.loadUrl("https://www.fiverr.com/");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            // On API 23 and later the confirmation dialog opens only if storage write permission
            // is already granted; otherwise the permission is requested with code 1 and this
            // download gets no prompt. Older versions grant the permission at install time, so the
            // dialog opens directly.
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (FibreActivity.this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        FibreActivity.startDownload(FibreActivity.this, url, userAgent, contentDisposition, mimeType);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        ActivityCompat.requestPermissions(FibreActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                else {
                    Log.v("AndroiRide", "Permission Granted");
                    FibreActivity.startDownload(FibreActivity.this, url, userAgent, contentDisposition, mimeType);
                }
            }
        });
        // Location permission is requested on every creation with code 100, in line with
        // geolocation being enabled in the settings above.
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 100);
    }
    
    /**
     * Runs after onCreate, so the WebView already exists when its saved history is put back.
     */
    public void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.webView.restoreState(bundle);
    }
    
    /**
     * Saves the WebView's back/forward list with the activity state so a recreated activity
     * returns to the same pages.
     */
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.webView.saveState(bundle);
    }
    
    public void onStart() {
        super.onStart();
    }
    
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    }

    /**
     * Chrome client for fullscreen video, camera permission and file uploads. As an inner class it
     * reaches the activity's window and the shared upload fields directly.
     */
    public class FullscreenChromeClient extends WebChromeClient
    {

        /**
         * Fullscreen view added to the decor; it is null whenever no fullscreen view is shown.
         */
        public View customView;
        /**
         * System UI flags captured before going immersive and restored on hide.
         */
        public int savedSystemUiVisibility;
        public CustomViewCallback customViewCallback;

        /**
         * Returns null while no fullscreen view is shown; otherwise it decodes a drawable resource
         * by id on each call.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(FibreActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Reverses onShowCustomView: it removes the view from the decor, restores the saved UI
         * flags and orientation, then notifies the WebView through its callback. It must follow a
         * show, because it calls customViewCallback unconditionally.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout)FibreActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            FibreActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            FibreActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * A show request while a view is already shown only hides the current view and returns, so
         * the new view is not displayed. Otherwise the UI flags are saved before being replaced,
         * the orientation is forced, and the view is added to the decor through AppUtils.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(final View customView, final CustomViewCallback customViewCallback) {
            if (this.customView != null) {
                this.onHideCustomView();
                return;
            }
            this.customView = customView;
            this.savedSystemUiVisibility = FibreActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            FibreActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            AppUtils.addSizedView(-1, -1, (FrameLayout)FibreActivity.this.getWindow().getDecorView(), this.customView);
            // Immersive fullscreen flags
            FibreActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        /**
         * On API 23 and later, asks the user for CAMERA with code 111 when it is not granted (a
         * non-zero check result), then passes the page's request to the base class.
         */
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            if (Build.VERSION.SDK_INT >= 23) {
                final int checkSelfPermission = FibreActivity.this.checkSelfPermission(android.Manifest.permission.CAMERA);
                final List<String> permList = new ArrayList<String>();
                if (checkSelfPermission != 0) {
                    permList.add(android.Manifest.permission.CAMERA);
                }
                if (!permList.isEmpty()) {
                    FibreActivity.this.requestPermissions(permList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        /**
         * Any earlier pending callback is answered with null first, because the new chooser
         * replaces it. The camera is offered only if an app handles IMAGE_CAPTURE and the photo
         * file was created. Its output extra is a FileProvider content URI whose authority is the
         * package name plus '.fileprovider', while currentPhotoPath keeps the 'file:' form that
         * onActivityResult hands back. Returning true tells the WebView that this code will call
         * the callback.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            ValueCallback<Uri[]> filePathCallback2 = FibreActivity.this.filePathCallback;
            if (filePathCallback2 != null) {
                filePathCallback2.onReceiveValue(null);
            }
            FibreActivity.this.filePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (takePictureIntent.resolveActivity(FibreActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = FibreActivity.createImageFile(FibreActivity.this);
                    takePictureIntent.putExtra("PhotoPath", FibreActivity.this.currentPhotoPath);
                } catch (IOException ex) {
                }
                if (photoFile != null) {
                    FibreActivity.this.currentPhotoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(FibreActivity.this, getPackageName() + ".fileprovider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            // The picker for openable images is the chooser's main intent, and the camera is added
            // as an initial intent. With no camera the array is empty and only pickers appear.
            Intent intent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }
            Intent chooserIntent = AppUtils.newIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", intent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            // Request code 1 routes the result to the upload branch of onActivityResult.
            FibreActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }
}
