/*
 * Hosts a WebView that loads a fixed site and connects it to Android features. onCreate configures
 * the view, installs a WebViewClient that keeps http and https links inside it and hands other
 * schemes to outside apps, a download listener that checks storage permission before a
 * confirmation dialog, and the Unity Ads listener. The nested FullscreenChromeClient holds
 * fullscreen-video, camera-permission and file-chooser handling that work through the activity's
 * public fields. A file chooser started there stores the page's callback in filePathCallback and
 * launches with request code 1; onActivityResult answers that callback and clears it. Back presses
 * walk web history first, and WebView history travels in the saved-instance bundle.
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

import app.dialog.CommonFloorCancelListener;
import app.dialog.CommonFloorDownloadListener;

public class CommonFloorActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Pending answer to the page's file input; set when a chooser opens, and answered and nulled
     * in onActivityResult so one callback is never answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * "file:" path of the last photo file prepared for the camera, used as the result when the
     * camera returns no data string.
     */
    public String cameraPhotoPath;

    /**
     * Results of the location, camera and storage requests are not acted on here, so a download
     * whose storage request was just granted is not restarted by this method.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    /** Asks the user whether the file behind the given URL should be downloaded. */
    public static void showDownloadDialog(CommonFloorActivity activity, String url, String userAgent, String contentDisposition, String mimetype) {
        // The name comes from the Content-Disposition header when present, else from the URL and
        // MIME type, so the dialog shows the name the file would get.
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setTitle("Download");
        adb.setMessage(AppUtils.concatTwo("Do you want to download", filename));
        // The positive listener gets the URL, user agent and guessed name; the dialog itself only
        // asks and carries out nothing.
        CommonFloorDownloadListener downloadListener = new CommonFloorDownloadListener(activity, url, userAgent, filename);
        adb.setPositiveButton("Yes", downloadListener);
        CommonFloorCancelListener cancelListener = new CommonFloorCancelListener(activity);
        adb.setNegativeButton("Cancel", cancelListener);
        adb.create().show();
    }

    /**
     * createTempFile adds random characters between the prefix (built from "JPEG_", a
     * yyyyMMdd_HHmmss timestamp and "_") and ".jpg", so two files made in the same second still
     * differ; it throws IOException when the public Pictures directory can't be written.
     */
    public static File createImageFile(CommonFloorActivity activity) throws IOException {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 1 with a pending callback belongs to the file chooser; every other
        // result goes to the base class.
        if (i != 1 || this.filePathCallback == null) {
            super.onActivityResult(i, i2, intent);
            return;
        }
        Uri[] uriArr = null;
        // A cancelled chooser leaves uriArr null, and passing null still has to happen so the
        // page's file input is released.
        if (i2 == RESULT_OK) {
            // The camera writes to the prepared file and often returns no data, so a missing data
            // string means the photo path is the result; a picked file arrives as the intent's
            // data string instead.
            if (intent == null || intent.getDataString() == null) {
                String str = this.cameraPhotoPath;
                if (str != null) {
                    uriArr = new Uri[]{Uri.parse(str)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    uriArr = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Example: the user takes a photo, the intent has no data, so the page receives a
        // one-element array parsed from cameraPhotoPath; the field is then cleared so a later
        // result with code 1 falls through to super.
        this.filePathCallback.onReceiveValue(uriArr);
        this.filePathCallback = null;
    }

    /**
     * customView is non-null exactly while fullscreen content is shown; savedSystemUiVisibility
     * holds the flags to put back when it closes.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int savedSystemUiVisibility;

        public FullscreenChromeClient() {
        }

        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied unless a custom view is showing; otherwise a bitmap is decoded
            // from a fixed resource id.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(CommonFloorActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) CommonFloorActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            CommonFloorActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            CommonFloorActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override // android.webkit.WebChromeClient
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // Runtime permissions exist from API 23; the camera permission is requested with code
            // 111 only when it is not already granted, and the page's request is then handed to
            // the base class either way.
            if (Build.VERSION.SDK_INT >= 23) {
                ArrayList arrayList = new ArrayList();
                if (CommonFloorActivity.this.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    CommonFloorActivity.this.requestPermissions((String[]) arrayList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, CustomViewCallback customViewCallback2) {
            // A second show request while one view is up closes the current one instead of
            // stacking a new view.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The UI flags are read before being replaced so onHideCustomView can restore them
            // exactly.
            this.savedSystemUiVisibility = CommonFloorActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            CommonFloorActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback2;
            // The custom view is added to the window's decor view, over the whole activity layout,
            // then fixed UI visibility flags are applied.
            AppUtils.addSizedView(-1, -1, (FrameLayout) CommonFloorActivity.this.getWindow().getDecorView(), this.customView);
            CommonFloorActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            Intent[] intents;
            // An earlier chooser still waiting is answered with null first, since WebView expects
            // each callback to be answered once.
            if (CommonFloorActivity.this.filePathCallback != null) {
                CommonFloorActivity.this.filePathCallback.onReceiveValue(null);
            }
            CommonFloorActivity.this.filePathCallback = valueCallback;
            // Offer the camera as an extra choice when a photo file can be prepared for it
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera choice is built only when some app handles the capture action and a
            // target file can be created; if createImageFile throws, file stays null and the
            // intent is dropped.
            if (intent2.resolveActivity(CommonFloorActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = CommonFloorActivity.createImageFile(CommonFloorActivity.this);
                    intent2.putExtra("PhotoPath", CommonFloorActivity.this.cameraPhotoPath);
                } catch (IOException unused) {
                }
                if (file != null) {
                    CommonFloorActivity.this.cameraPhotoPath = AppUtils.appendFilePath(file, AppUtils.newBuilderWith("file:"));
                    // The capture output goes through a FileProvider URI with the authority
                    // package name plus ".fileprovider", which has to match a provider the app
                    // declares.
                    intent2.putExtra("output", FileProvider.getUriForFile(CommonFloorActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    intent2 = null;
                }
            }
            // The main choice is any openable image content; the camera intent, if built, is added
            // as an extra initial option of the system chooser.
            Intent contentIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            if (intent2 != null) {
                intents = new Intent[]{intent2};
            } else {
                intents = new Intent[0];
            }
            Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", contentIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intents);
            CommonFloorActivity.this.startActivityForResult(chooserIntent, 1);
            // Returning true tells WebView the app owns this chooser and will answer valueCallback
            // itself.
            return true;
        }
    }

    public void onBackPressed() {
        // Back first steps through page history and only leaves the activity when there is none.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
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
        // The progress bar stays visible until the first page becomes visible and
        // onPageCommitVisible hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pages are always fetched from the network rather than the HTTP cache.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.loadUrl("https://www.commonfloor.com/");
        this.webView.setWebViewClient(new WebViewClient() {
            // Hiding at commit-visible rather than page finish removes the bar as soon as content
            // starts drawing.
            public void onPageCommitVisible(WebView webView, String str) {
                super.onPageCommitVisible(webView, str);
                CommonFloorActivity.this.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Third-party cookies are switched on for this WebView at every page start.
                CookieManager.getInstance().setAcceptThirdPartyCookies(CommonFloorActivity.this.webView, true);
                super.onPageStarted(webView, str, bitmap);
            }

            // On a load error the view stops, steps back if it can, and shows a blank page so the
            // browser's error page is not shown behind the dialog.
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                try {
                    webView.stopLoading();
                } catch (Exception unused) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(CommonFloorActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Ok closes this activity and starts MainActivity with fixed intent flags.
                        CommonFloorActivity.this.finish();
                        Intent intent = new Intent(CommonFloorActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        CommonFloorActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, i, str, str2);
            }

            // Returning false lets WebView load http and https itself; any other scheme, for
            // example tel:, goes to an app via ACTION_VIEW and true stops WebView from trying to
            // load it.
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    CommonFloorActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(CommonFloorActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // A non-network URL containing ".pdf" is also sent to a PDF viewer, in addition to
                // the generic VIEW intent above.
                if (str.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(CommonFloorActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String uri = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(uri)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    CommonFloorActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(CommonFloorActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (uri.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(uri), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(CommonFloorActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        this.webView.setWebChromeClient(new CommonFloorChromeClient(this));
        // The posted load runs only on a fresh start; after recreation the history comes back
        // through onRestoreInstanceState.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                public void run() {
                    CommonFloorActivity.this.webView.loadUrl("https://www.commonfloor.com/");
                }
            });
        }
        // The game id comes from a string resource; the false argument turns test mode off.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String str) {
            }

            public void onUnityAdsStart(String str) {
            }

            // After each ad finishes, the "video" placement is loaded again so another ad is
            // ready.
            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
            }
        });
        this.webView.setDownloadListener(new DownloadListener() {

            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // From API 23 storage access must be granted at run time; when it is missing the
                // permission is requested with code 1 and no dialog is shown for this download.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                        Log.v("AndroiRide","Permission Granted");
                        CommonFloorActivity.showDownloadDialog(CommonFloorActivity.this,url,userAgent,contentDisposition,mimetype);
                    }else{
                        Log.v("AndroiRide","Permission revoked");
                        ActivityCompat.requestPermissions(CommonFloorActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    }
                }else{
                    // Below API 23 the permission is granted at install time, so the dialog is
                    // shown directly.
                    Log.v("AndroiRide","Permission Granted");
                    CommonFloorActivity.showDownloadDialog(CommonFloorActivity.this,url,userAgent,contentDisposition,mimetype);
                }
            }
        });
        // Location is requested at startup with code 100, matching setGeolocationEnabled above.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    public void onStart() {
        super.onStart();
    }

    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the back/forward history saved by onSaveInstanceState; it only runs when a
        // saved bundle exists.
        this.webView.restoreState(bundle);
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the WebView history into the same bundle so a recreated activity can rebuild it
        // instead of reloading the start page.
        this.webView.saveState(bundle);
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
