/*
 * Hosts a fixed web page in a WebView and wires the activity's platform hooks around it. onCreate
 * configures the WebView settings and starts Unity Ads. It then installs a WebViewClient that
 * keeps http and https links inside the view and hands other schemes to external apps, plus a
 * download listener gated on storage permission. The chooser client and onActivityResult share
 * filePathCallback and cameraPhotoPath: the chooser is launched with request code 1, and its
 * result is routed back to the page's pending callback, which is then cleared. Back presses walk
 * the WebView history first, and the WebView's state travels through the activity's Bundle.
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

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import app.dialog.DownloadConfirmListener;
import app.dialog.DownloadCancelListener;

public class FoodPandaActivity extends AppCompatActivity {
    /**
     * Becomes true when the countdown started in onCreate reaches onFinish.
     */
    public boolean timerExpired;
    /**
     * Length of that countdown in milliseconds: 300000 ms is five minutes.
     */
    public long countdownMillis = 300000;
    public ProgressBar progressBar;
    /**
     * Pending callback from the page's file input; set by onShowFileChooser and reset to null by
     * onActivityResult once a value has been delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * file: URI string of the temp image made for a camera capture, used as the chooser result
     * when the camera returns no data string.
     */
    public String cameraPhotoPath;
    public WebView webView;


    /**
     * Chrome client that shows fullscreen video as an overlay on the decor view, sends file-input
     * requests to a system chooser, and requests camera permission when a page asks for media
     * access.
     */
    public class FullscreenChromeClient extends WebChromeClient {

        /**
         * Overlay view handed over by WebView while fullscreen is active; null otherwise, so it
         * also serves as the fullscreen flag.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * System UI flags captured before fullscreen is entered, so onHideCustomView can put them
         * back.
         */
        public int savedSystemUiVisibility;

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Runtime permissions exist only from API 23; on older versions the camera permission
            // is granted at install time, so nothing is requested.
            if (Build.VERSION.SDK_INT >= 23) {
                int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                ArrayList<String> listPermissionsNeeded = new ArrayList<>();
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.CAMERA);
                }
                if (!listPermissionsNeeded.isEmpty()) {
                    // Request code 111 identifies this request when its result reaches
                    // onRequestPermissionsResult.
                    requestPermissions(listPermissionsNeeded.toArray(new String[0]), 111);
                }
            }
            // The page's request is passed on to the base implementation; this method itself
            // neither grants nor denies it.
            super.onPermissionRequest(request);
        }

        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a fullscreen view is up; otherwise null is
            // returned.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // The overlay is removed and the field cleared before the callback fires, so a later
            // onShowCustomView sees no active view.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            setRequestedOrientation(1);
            // Assumes onShowCustomView stored a callback first; with no stored callback this call
            // would throw a NullPointerException.
            this.customViewCallback.onCustomViewHidden();
            // Cleared so the hidden notification is sent only once per fullscreen session.
            this.customViewCallback = null;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A show request while a view is already up tears down the current one and does not
            // display the new view.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before the flags are changed below, so hiding can restore exactly what was
            // there.
            this.savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(0);
            this.customViewCallback = callback;
            AppUtils.addViewWithSize(-1, -1, (FrameLayout) getWindow().getDecorView(), this.customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier callback still waiting is answered with null first, so the previous file
            // input is not left pending when the new one takes its place.
            if (FoodPandaActivity.this.filePathCallback != null) {
                FoodPandaActivity.this.filePathCallback.onReceiveValue(null);
            }
            FoodPandaActivity.this.filePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera option is offered only if some installed app can handle the capture
            // intent.
            if (takePictureIntent.resolveActivity(FoodPandaActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    FoodPandaActivity fileChooserActivity = FoodPandaActivity.this;
                    // An IOException from createImageFile leaves photoFile null, which drops the
                    // camera option rather than aborting the chooser.
                    photoFile = FoodPandaActivity.createImageFile(FoodPandaActivity.this);
                    takePictureIntent.putExtra("PhotoPath", fileChooserActivity.cameraPhotoPath);
                } catch (IOException ex) {
                }
                if (photoFile != null) {
                    // Kept as a file: URI string so onActivityResult can return it when the camera
                    // reports no data.
                    FoodPandaActivity.this.cameraPhotoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    // The camera app writes through a content URI from the FileProvider whose
                    // authority is the package name plus ".fileprovider", because Android 7 and
                    // later reject file: URIs passed to other apps.
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(FoodPandaActivity.this, getPackageName() + ".fileprovider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            // Initial intents for the chooser: empty, or just the camera intent if it survived the
            // checks above.
            Intent[] sel = new Intent[0];
            if (takePictureIntent != null) {
                sel = new Intent[1];
                sel[0] = takePictureIntent;
            }

            // The chooser wraps a GET_CONTENT request for openable images with the camera as an
            // extra choice; request code 1 is what onActivityResult matches to answer
            // filePathCallback.
            startActivityForResult(AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*"), "android.intent.extra.TITLE", "Image Chooser").putExtra("android.intent.extra.INITIAL_INTENTS", sel), 1);

            // Returning true tells WebView this client now owns the callback and will answer it.
            return true;
        }
    }

    /**
     * Asks the user to confirm a download; the file name is guessed from the URL,
     * Content-Disposition and MIME type, so a URL ending in /menu.pdf with no disposition gives
     * menu.pdf.
     */
    public static void showDownloadDialog(FoodPandaActivity ctx, final String url, final String userAgent, final String contentDisposition, final String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", fileName));
        builder.setPositiveButton("Yes", new DownloadConfirmListener(ctx, url, userAgent, fileName));
        builder.setNegativeButton("Cancel", new DownloadCancelListener(ctx));
        builder.create().show();
    }

    /**
     * Creates an empty .jpg in the public Pictures directory; the yyyyMMdd_HHmmss stamp has
     * one-second resolution, but createTempFile adds a unique suffix, so two calls in the same
     * second still get distinct files.
     */
    public static File createImageFile(FoodPandaActivity ctx) throws IOException {
        String timeStamp = AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        return File.createTempFile( AppUtils.concatThreeStrings("JPEG_", timeStamp, "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        // Only request code 1 with a pending callback is handled here; every other result goes to
        // the base class.
        if (requestCode == 1 && this.filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                // A camera capture written to an output URI usually comes back without a data
                // string, so the saved cameraPhotoPath is used; a gallery pick returns its URI in
                // the data string.
                if (data == null || data.getDataString() == null) {
                    if (this.cameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(this.cameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // A cancelled or failed pick delivers null, meaning no file was chosen; the callback
            // is then cleared so it is answered only once.
            this.filePathCallback.onReceiveValue(results);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // Back steps through the WebView history first; only when there is none does the activity
        // handle it.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // default back handling of the activity
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Ticks every 100 ms, but only onFinish has an effect, setting timerExpired after
        // countdownMillis.
        new CountDownTimer(countdownMillis, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                timerExpired = true;
            }
        }.start();

        // Uses the game id from string resources; the false argument is Unity's test-mode flag.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // After each ad finishes, the next ad for the "video" placement is loaded so one
                // is ready for the next showing.
                UnityAds.load("video");
            }

            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }
        });

        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        progressBar = findViewById(R.id.progressbar);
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
        webView.setScrollBarStyle(33554432);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE sends every load to the network, so offline loads end up in
        // onReceivedError below.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(2, null);
        webView.loadUrl("https://www.ovenstory.in/");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // The spinner shown during setup is hidden once the first page becomes visible and
                // is not shown again for later pages.
                progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Third-party cookies are enabled for this WebView on each page start.
                CookieManager.getInstance().setAcceptThirdPartyCookies(FoodPandaActivity.this.webView, true);
                super.onPageStarted(view, url, favicon);
            }

            // On a load error the page is replaced by about:blank and a dialog appears whose only
            // button closes this activity and starts MainActivity with the given flags.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Wrapped so a failure in stopLoading cannot prevent the dialog from showing.
                    view.stopLoading();
                } catch (Exception e) {

                }
                if (view.canGoBack()) {
                    view.goBack();
                }
                view.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(FoodPandaActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        FoodPandaActivity.this.finish();
                        Intent intent = new Intent(FoodPandaActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        FoodPandaActivity.this.startActivity(intent);
                    }
                });
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs stay in the WebView; any other scheme, such as tel: or
                // mailto:, is handed to an external app, and returning true cancels the WebView
                // load.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    FoodPandaActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(FoodPandaActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // The .pdf check is reached only for non-network URLs, since network URLs returned
                // above.
                if (url.contains(".pdf")) {
                    Intent i2 = new Intent("android.intent.action.VIEW");
                    i2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(i2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(FoodPandaActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url_intel = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url_intel)) {
                    return false;
                }
                try {
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url_intel));
                    FoodPandaActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(FoodPandaActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url_intel.contains(".pdf")) {
                    Intent i2 = new Intent("android.intent.action.VIEW");
                    i2.setDataAndType(Uri.parse(url_intel), "application/pdf");
                    try {
                        view.getContext().startActivity(i2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(FoodPandaActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new FoodPandaChromeClient(this));
        // Only on a fresh start; on recreation onRestoreInstanceState restores the WebView's
        // history instead.
        if (savedInstanceState == null) {
            // Posted, so the load runs on a later pass of the UI message loop, after onCreate
            // returns.
            webView.post(new Runnable() {
                public void run() {
                    FoodPandaActivity.this.webView.loadUrl("https://www.ovenstory.in/");
                }
            });
        }

        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
                // Below API 23 storage permission comes with the install, so the dialog is shown
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (FoodPandaActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        FoodPandaActivity.showDownloadDialog(FoodPandaActivity.this, url, userAgent, contentDisposition, mimetype);
                        return;
                    }
                    Log.v("AndroiRide", "Permission revoked");
                    // When permission is missing the download is not queued; the user has to start
                    // it again after granting.
                    ActivityCompat.requestPermissions(FoodPandaActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                Log.v("AndroiRide", "Permission Granted");
                FoodPandaActivity.showDownloadDialog(FoodPandaActivity.this, url, userAgent, contentDisposition, mimetype);
            }
        });

        // Location is requested with code 100 on every creation; geolocation was enabled in the
        // WebView settings above.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    /**
     * Results for codes 1, 100 and 111 all arrive here, and no follow-up work runs after the user
     * answers.
     */
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with saveState below, putting the saved back/forward list back into the WebView.
        this.webView.restoreState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history into the bundle so a recreated activity can skip the initial
        // load.
        this.webView.saveState(outState);
    }

    public void onStart() {
        super.onStart();
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
