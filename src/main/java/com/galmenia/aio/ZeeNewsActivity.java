/*
 * Hosts a full-screen WebView that loads a fixed start page and shows a progress bar until the
 * first page becomes visible. It also sets up Unity Ads and keeps a "video" placement loaded. A
 * WebViewClient keeps network URLs inside the WebView and hands every other scheme to outside
 * apps. On a load error it shows a dialog that returns to MainActivity. Downloads go through a
 * storage-permission check and then a confirmation dialog. The file-chooser flow shares
 * filePathCallback and photoUri between onShowFileChooser and onActivityResult, linked by request
 * code 1.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import app.dialog.ZeeNewsCancelListener;
import app.dialog.ZeeNewsDownloadListener;

import app.util.AppUtils;

public class ZeeNewsActivity extends AppCompatActivity {
    public WebView webView;

    /**
     * Holds the page's pending file-chooser callback. It is set in onShowFileChooser, then
     * answered and cleared in onActivityResult, so at most one is pending at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ProgressBar progressBar;
    /**
     * A "file:" URI string for the temp image handed to the camera. onActivityResult falls back to
     * it when the result intent has no data string, which is how a camera capture that wrote to
     * EXTRA_OUTPUT comes back.
     */
    public String photoUri;

    /**
     * Only asks the user; the download itself is left to ZeeNewsDownloadListener, which gets the
     * URL, user agent and the file name that URLUtil guessed from the URL, Content-Disposition and
     * MIME type.
     */
    public static void showDownloadDialog(ZeeNewsActivity activity, String url, String userAgent, String contentDisposition, String mimetype) {
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", filename));
        DialogInterface.OnClickListener listener = new ZeeNewsDownloadListener(activity, url, userAgent, filename);
        builder.setPositiveButton("Yes", listener);
        ZeeNewsCancelListener listener1 = new ZeeNewsCancelListener(activity);
        builder.setNegativeButton("Cancel", listener1);
        builder.create().show();
    }

    /**
     * The prefix is "JPEG_" plus the current time in yyyyMMdd_HHmmss plus "_". createTempFile adds
     * a unique part before ".jpg" and throws IOException if the public Pictures directory can't
     * hold the file.
     */
    public static File createImageFile(ZeeNewsActivity activity) throws IOException {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && this.filePathCallback != null) {
            // Traces the outcome. A result other than RESULT_OK gives null, so the page sees a
            // cancel. OK with a data string (a picked file) gives that URI. OK with no data string
            // gives photoUri, or null if no photo file was set up.
            Uri[] results = resultCode != RESULT_OK ? null : (data == null || data.getDataString() == null ? (photoUri != null ? new Uri[]{Uri.parse(this.photoUri)} : null) : (data.getDataString() != null ? new Uri[]{Uri.parse(data.getDataString())} : null));
            this.filePathCallback.onReceiveValue(results);
            // Clearing the callback marks the request as answered, so onShowFileChooser won't
            // cancel it again later.
            this.filePathCallback = null;
        } else {
            // Request codes other than 1, or a result with no pending callback, go to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when there is no
        // earlier page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.webview);
        // The third argument turns test mode off. The listener loads the "video" placement again
        // after each ad finishes, and the load just below makes the first one ready.
        UnityAds.initialize(this.getApplicationContext(), this.getString(R.string.UnityGameID), false);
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

        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        this.webView = (WebView) this.findViewById(R.id.webview);
        // The colour value 0 is fully transparent, so the layout behind the WebView shows through
        // until content draws.
        this.webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Shown only here; onPageCommitVisible hides it, and nothing shows it again for later
        // pages.
        this.progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With the cache off, every load needs the network, so being offline lands in
        // onReceivedError and its dialog.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Starts loading the start page right away. On a fresh start, the posted load further down
        // loads the same URL again.
        webView.loadUrl("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/");

        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Runs once the new page's first content is visible, which hides the progress bar
                // for good.
                progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Third-party cookies are switched on again before each page starts loading.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                super.onPageStarted(view, url, favicon);
            }

            // Stops the failed load, steps back if it can, and then blanks the view so the error
            // page is not left on screen, before showing the offline dialog.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    view.stopLoading();
                } catch (Exception exception) {
                }

                if (view.canGoBack()) {
                    view.goBack();
                }
                view.loadUrl("about:blank");

                // Offline dialog that leads back to the main screen
                AlertDialog builder = new AlertDialog.Builder(ZeeNewsActivity.this).create();
                builder.setTitle("No network connection");
                builder.setMessage("Enable mobile data connection to access this...");

                builder.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes this activity first, then starts MainActivity with the given
                        // intent flags, so the WebView screen is not left in the back stack.
                        ZeeNewsActivity.this.finish();
                        Intent intent = new Intent(ZeeNewsActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        startActivity(intent);
                    }
                });
                builder.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returning false lets the WebView load http(s) URLs itself. For any other scheme,
            // such as mailto:, it fires a VIEW intent and returns true so the WebView never tries
            // to load it. If the URL also contains ".pdf", a second VIEW intent typed
            // application/pdf is started as well, and each failure shows its own toast.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    try {
                        Intent e = new Intent("android.intent.action.VIEW");
                        e.setData(Uri.parse(url));
                        ZeeNewsActivity.this.startActivity(e);
                    } catch (ActivityNotFoundException e) {
                        Log.e("NewsBrowser", e.toString());
                        Toast.makeText(ZeeNewsActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                    }

                    if (url.contains(".pdf")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(url), "application/pdf");
                        try {
                            view.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(ZeeNewsActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            }

            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    try {
                        Intent e = new Intent("android.intent.action.VIEW");
                        e.setData(Uri.parse(url));
                        ZeeNewsActivity.this.startActivity(e);
                    } catch (ActivityNotFoundException e) {
                        Log.e("NewsBrowser", e.toString());
                        Toast.makeText(ZeeNewsActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                    }

                    if (url.contains(".pdf")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(url), "application/pdf");
                        try {
                            view.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(ZeeNewsActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            }
        });

        this.webView.setWebChromeClient(new ZeeNewsChromeClient(this));
        // Only a fresh start posts the load to run once the view is ready. When state is restored,
        // onRestoreInstanceState brings back the saved history instead.
        if (savedInstanceState == null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("https://ad.admitad.com/g/YOUR_AFFILIATE_ID/");
                }
            });
        }

        this.webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // From Android M on, write-storage access is checked at runtime. If it is missing,
                // permission is requested with code 1 and this download is not retried, because
                // onRequestPermissionsResult ignores the outcome, so the page must start the
                // download again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ZeeNewsActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("NewsBrowser", "Permission Granted");
                        ZeeNewsActivity.showDownloadDialog(ZeeNewsActivity.this, url, userAgent, contentDisposition, mimetype);
                    } else {
                        Log.v("NewsBrowser", "Permission revoked");
                        ActivityCompat.requestPermissions(ZeeNewsActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    Log.v("NewsBrowser", "Permission Granted");
                    ZeeNewsActivity.showDownloadDialog(ZeeNewsActivity.this, url, userAgent, contentDisposition, mimetype);
                }

            }
        });
        // Location permission is requested with code 100 on every onCreate, whatever its current
        // state.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    /**
     * Grant results are ignored for every request code.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Paired with saveState below so the WebView's back and forward history survives the
        // activity being recreated.
        this.webView.restoreState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.webView.saveState(outState);
    }

    /**
     * WebChromeClient that shares the activity's filePathCallback and photoUri. It builds a
     * camera-or-gallery chooser and moves fullscreen video views in and out of the window's decor
     * view.
     */
    public class FullscreenChromeClient extends WebChromeClient {

        /**
         * Non-null only while a fullscreen view is attached to the decor view.
         */
        public View customView;

        public CustomViewCallback customViewCallback;

        /**
         * System UI flags saved before going fullscreen and put back in onHideCustomView.
         */
        public int originalSystemUiVisibility;

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> newfilePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Intent takePictureIntent = null;
            File photoFile;
            Intent cameraIntent;

            // An older pending request is answered with null so that page isn't left waiting
            // before the new callback takes its place.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }

            filePathCallback = newfilePathCallback;
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered with an output file only when a camera activity resolves and
            // the temp file could be created. If creation fails, photoFile stays null and only the
            // gallery is offered.
            if (cameraIntent.resolveActivity(ZeeNewsActivity.this.getPackageManager()) != null) {
                photoFile = null;
                try {
                    photoFile = createImageFile(ZeeNewsActivity.this);
                    cameraIntent.putExtra("PhotoPath", photoUri);
                } catch (IOException e1) {
                }
                if (photoFile != null) {
                    photoUri = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));

                    // The camera gets a content URI from FileProvider. Its authority, the package
                    // name plus ".fileprovider", must match a provider the app declares, or
                    // getUriForFile throws.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ZeeNewsActivity.this, getPackageName() + ".fileprovider", photoFile));
                    takePictureIntent = cameraIntent;
                }
            } else {
                takePictureIntent = cameraIntent;
            }

            // The gallery picker for openable images is the chooser's main intent, and any camera
            // intent goes in as an extra initial choice.
            Intent contentSelectionIntent = AppUtils.createCategorizedIntent(Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE, "image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = AppUtils.buildIntentWithExtras(Intent.ACTION_CHOOSER,
                    Intent.EXTRA_INTENT,
                    contentSelectionIntent,
                    Intent.EXTRA_TITLE,
                    "Image Chooser");


            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            // Request code 1 is what onActivityResult checks for. Returning true tells the WebView
            // that this client will answer the callback.
            startActivityForResult(chooserIntent, 1);
            return true;
        }

        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is decoded from resources only while a custom view is showing;
            // otherwise null is returned.
            return this.customView == null ? null : BitmapFactory.decodeResource(ZeeNewsActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) ZeeNewsActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            ZeeNewsActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            ZeeNewsActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * On API 23 and later it asks for the CAMERA runtime permission with code 111 if that is
         * not granted. The web request itself is passed on to the default handling and is not
         * granted here.
         */
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= 23) {
                int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.CAMERA);
                List<String> permissions = new ArrayList();
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }

                if (!permissions.isEmpty()) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
                }
            }

            super.onPermissionRequest(request);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show while one view is up hides the current one instead; the new view is
            // not attached and its callback is not kept.
            if (this.customView != null) {
                this.onHideCustomView();
            } else {
                this.customView = paramView;
                // The UI flags are saved before the switch so that hiding can restore them
                // exactly.
                this.originalSystemUiVisibility = ZeeNewsActivity.this.getWindow().getDecorView().getSystemUiVisibility();
                ZeeNewsActivity.this.setRequestedOrientation(0);
                this.customViewCallback = paramCustomViewCallback;
                AppUtils.addSizedView(-1, -1, (FrameLayout) ZeeNewsActivity.this.getWindow().getDecorView(), this.customView);
                // Immersive fullscreen flags
                ZeeNewsActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }
    }
}
