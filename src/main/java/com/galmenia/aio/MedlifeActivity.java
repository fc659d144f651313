/*
 * Hosts a full-screen WebView that loads a fixed web page and lets it reach device features: file
 * upload with a camera option, downloads behind a confirmation dialog, fullscreen video, and
 * hand-off of non-web links to other apps. onCreate sets up Unity Ads, the WebView settings, the
 * page and download clients, and asks for location permission. The file-upload flow spans two
 * callbacks: the chrome client's onShowFileChooser stores filePathCallback and cameraPhotoPath and
 * starts a chooser with request code 1. onActivityResult later reads both fields to answer and
 * clear the pending callback.
 */
package com.galmenia.aio;

import android.content.pm.PackageManager;
import android.Manifest;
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
import app.dialog.MedlifeCancelListener;
import app.dialog.MedlifeDownloadListener;

public class MedlifeActivity extends AppCompatActivity {
    /**
     * Pending WebView upload callback; at most one is held at a time, and it is set to null once
     * answered so a later chooser starts clean.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Location of the temp file handed to the camera, read back in onActivityResult when the
     * result carries no data URI.
     */
    public String cameraPhotoPath;
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Chrome client that handles fullscreen video, web permission requests and file choosers;
     * customView being non-null marks that fullscreen mode is active.
     */
    public class CustomViewChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int savedSystemUiVisibility;

        public CustomViewChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster while not in fullscreen; otherwise a bundled drawable looked up by its raw
            // resource id.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(MedlifeActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onHideCustomView() {
            ((FrameLayout) MedlifeActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            // Puts back the system UI flags saved on show, so bars hidden for fullscreen reappear.
            MedlifeActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            MedlifeActivity.this.setRequestedOrientation(1);
            // Tells the WebView the view is gone, then drops the callback so the next show starts
            // from an empty state.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // Runtime permissions only exist from API 23; older devices grant them at install, so
            // nothing is asked there.
            if (Build.VERSION.SDK_INT >= 23) {
                int cameraPermission = MedlifeActivity.this.checkSelfPermission(Manifest.permission.CAMERA);
                ArrayList missingPermissions = new ArrayList();
                // Any result other than PackageManager.PERMISSION_GRANTED (0) counts as missing.
                if (cameraPermission != 0) {
                    missingPermissions.add(Manifest.permission.CAMERA);
                }
                if (!missingPermissions.isEmpty()) {
                    MedlifeActivity.this.requestPermissions((String[]) missingPermissions.toArray(new String[0]), 111);
                }
            }
            // The super call runs whether or not the camera request was just issued; the result of
            // that request is not awaited here.
            super.onPermissionRequest(permissionRequest);
        }

        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show while one is already displayed ends fullscreen instead, and the new
            // view and callback are not kept.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before the flags are changed below, so onHideCustomView can restore the exact
            // earlier state.
            this.savedSystemUiVisibility = MedlifeActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            MedlifeActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            // The video view is added straight onto the window's decor view, covering the whole
            // activity layout.
            AppUtils.addViewWithSize(-1, -1, (FrameLayout) MedlifeActivity.this.getWindow().getDecorView(), this.customView);
            MedlifeActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            ValueCallback<Uri[]> previousCallback = filePathCallback;
            // An older request still waiting is answered with null first; otherwise that earlier
            // upload would never complete.
            if (previousCallback != null) {
                previousCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            // Offer the camera next to the content picker; the photo goes to a new temp file
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera option is offered only when some app can take the capture intent.
            if (intent.resolveActivity(MedlifeActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = createImageFile(MedlifeActivity.this);
                    intent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException ignored) {
                }
                // On IOException file stays null and the camera intent is dropped, leaving only
                // the content picker.
                if (file != null) {
                    cameraPhotoPath = AppUtils.appendFilePath(file, AppUtils.newBuilderWith("file:"));
                    // The camera writes into the temp file through a FileProvider content URI
                    // under the app's own authority.
                    intent.putExtra("output", FileProvider.getUriForFile(MedlifeActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    intent = null;
                }
            }
            Intent contentSelectionIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            // Extra initial intents appear next to the picker in the chooser; an empty array means
            // picker only.
            Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
            Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", contentSelectionIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            // Request code 1 is what onActivityResult checks to route the result back to
            // filePathCallback.
            MedlifeActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * Asks the user before downloading; the Yes listener gets url, user agent and the guessed
     * name, the Cancel listener only the activity.
     */
    public static void showDownloadDialog(MedlifeActivity activity, String url, String userAgent, String contentDisposition, String mimeType) {
        // Name comes from the Content-Disposition header if present, else the URL path and MIME
        // type, e.g. a URL ending in /report.pdf gives report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", fileName));
        MedlifeDownloadListener medlifeDownloadListener = new MedlifeDownloadListener(activity, url, userAgent, fileName);
        builder.setPositiveButton("Yes", medlifeDownloadListener);
        MedlifeCancelListener medlifeCancelListener = new MedlifeCancelListener(activity);
        builder.setNegativeButton("Cancel", medlifeCancelListener);
        builder.create().show();
    }

    public static File createImageFile(MedlifeActivity activity) throws IOException {
        // Temp file in the shared Pictures folder; the prefix is built by AppUtils from JPEG_, a
        // yyyyMMdd_HHmmss SimpleDateFormat and _, and createTempFile adds unique digits before
        // .jpg. Throws IOException if the folder cannot be written.
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results of the chooser started in onShowFileChooser are handled here, and only
        // while a callback is still waiting.
        if (requestCode == 1 && this.filePathCallback != null) {
            Uri[] uriArr = null;
            // Cancelled or failed results leave uriArr null, which the WebView reads as no file
            // chosen.
            if (resultCode == RESULT_OK) {
                // A camera capture may return no intent at all; the photo then lives only at
                // cameraPhotoPath.
                if (intent == null) {
                    String str = this.cameraPhotoPath;
                    if (str != null) {
                        uriArr = new Uri[]{Uri.parse(str)};
                    }
                } else {
                    // Picker results carry the chosen URI as data; if it is missing, the camera
                    // file is used instead.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        uriArr = new Uri[]{Uri.parse(dataString)};
                    } else if (this.cameraPhotoPath != null) {
                        uriArr = new Uri[]{Uri.parse(this.cameraPhotoPath)};
                    }
                }
            }
            // The callback is answered exactly once and cleared, so a repeated result cannot reach
            // it twice.
            this.filePathCallback.onReceiveValue(uriArr);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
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
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        // Ads start in non-test mode with the game id from string resources.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        IUnityAdsListener adsListener = new IUnityAdsListener() {

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Loads the next video ad after each one finishes, so a later show has one ready.
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }
        };

        UnityAds.setListener(adsListener);
        UnityAds.load("video");
        // Shows an ad now only if it is already ready at this point; otherwise none is shown in
        // this call.
        if (UnityAds.isReady("video")) {
            UnityAds.show(this, "video");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.webView = (WebView) findViewById(R.id.webview);
        // Transparent background, so the layout behind shows until the page paints.
        this.webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.webView.getSettings();
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The progress bar stays visible until the first page is committed in onPageCommitVisible.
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
        // Every load bypasses the cache and fetches from the network.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.webView.loadUrl("https://ad.admitad.com/g/AFFILIATE_ID/");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Hides the loading indicator once the first content of a page is drawn.
                MedlifeActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Third-party cookies are switched on for this WebView before each page starts.
                CookieManager.getInstance().setAcceptThirdPartyCookies(MedlifeActivity.this.webView, true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Stopping may throw on a view in a bad state; that is ignored so the error
                    // dialog still appears.
                    view.stopLoading();
                } catch (Exception ignored) {
                }
                if (view.canGoBack()) {
                    view.goBack();
                }
                // Blanks the view so the browser's own error page is not shown behind the dialog.
                view.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(MedlifeActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Ok closes this activity and opens MainActivity with the intent flags
                        // given here.
                        MedlifeActivity.this.finish();
                        Intent intent = new Intent(MedlifeActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        MedlifeActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in the WebView (false); any other scheme, e.g. mailto:
                // or tel:, is sent to an outside app and the WebView does not load it (true).
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    MedlifeActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(MedlifeActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // Runs after the generic VIEW attempt, so a non-network URL containing .pdf is
                // also offered to a PDF viewer; network PDF links never reach this point.
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(MedlifeActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    MedlifeActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(MedlifeActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(MedlifeActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        // The WebView's chrome client is a MedlifeChromeClient built with this activity.
        this.webView.setWebChromeClient(new MedlifeChromeClient(this));
        // With saved state, onRestoreInstanceState restores the history instead; the posted load
        // runs after the view is attached.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    MedlifeActivity.this.webView.loadUrl("https://ad.admitad.com/g/AFFILIATE_ID/");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Below API 23 storage access is granted at install, so the dialog is shown
                // directly.
                if (Build.VERSION.SDK_INT < 23) {
                    Log.v("AndroiRide", "Permission Granted");
                    showDownloadDialog(MedlifeActivity.this, url, userAgent, contentDisposition, mimetype);
                } else if (MedlifeActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Log.v("AndroiRide", "Permission Granted");
                    showDownloadDialog(MedlifeActivity.this, url, userAgent, contentDisposition, mimetype);
                } else {
                    Log.v("AndroiRide", "Permission revoked");
                    // Without storage permission only the request is made; this download is not
                    // shown as a dialog.
                    ActivityCompat.requestPermissions(MedlifeActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
            }
        });
        // Asks for fine location on every create, whether or not it was already granted.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    /**
     * Results of every permission request are ignored; none of the request codes used here is
     * handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the WebView's back/forward list saved in onSaveInstanceState.
        this.webView.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the WebView's history in the bundle so a recreated activity can reopen the same
        // pages.
        this.webView.saveState(bundle);
    }
}
