/*
 * Hosts a WebView that loads one fixed site, with Unity Ads set up so a "video" placement is
 * loaded at start and loaded again after each finished ad. onCreate configures the view and sends
 * non-network links to other apps through VIEW intents. It shows a dialog that returns to
 * MainActivity when a load fails, and passes downloads to startDownload once storage permission is
 * held. The image chooser in FullscreenChromeClient keeps the page's callback in filePathCallback
 * and the camera file in cameraPhotoPath, then starts a chooser with request code 1;
 * onActivityResult answers that callback once and clears it. WebView history survives recreation
 * through saveState and restoreState.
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

import app.dialog.SubwayCancelListener;
import app.dialog.SubwayDownloadDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

public class SubwayActivity extends AppCompatActivity {
    /**
     * file: URI string of the temporary image offered to the camera app; onActivityResult falls
     * back to it when the result intent carries no data string, and onShowFileChooser assigns it
     * only when a file was actually created.
     */
    public String cameraPhotoPath;
    /**
     * Pending WebView file-chooser callback that must receive exactly one value, so
     * onShowFileChooser answers an older one with null and onActivityResult sets this to null
     * after answering.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Only request code 1 with a pending callback is handled here; everything else goes to the
     * superclass. Any result other than RESULT_OK delivers null, telling the page nothing was
     * picked. On success a data string means a gallery or file pick, while no data string means
     * the camera wrote to cameraPhotoPath, so the page gets a single file:... .jpg URI.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || this.filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        Uri[] uriArr = null;
        if (resultCode == RESULT_OK) {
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
        // Deliver first and then clear, so a later result cannot reach a callback the WebView has
        // already consumed.
        this.filePathCallback.onReceiveValue(uriArr);
        this.filePathCallback = null;
    }

    /**
     * Back walks the WebView history first and closes the activity only when there is no earlier
     * page.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        // The third argument false selects non-test ad mode.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
            }

            // Loading again after every finished ad keeps a fresh "video" ad loaded for the next
            // one.
            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            public void onUnityAdsReady(String str) {
            }

            public void onUnityAdsStart(String str) {
            }
        });
        // First load of the placement, so an ad can be ready before any finish callback has fired.
        UnityAds.load("video");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.webView=(WebView) findViewById(R.id.webview);
        this.webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.webView.getSettings();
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
        this.webView.loadUrl("https://www.ecatering.irctc.co.in/");
        // Both shouldOverrideUrlLoading overloads apply one rule: http and https URLs return false
        // and stay in this WebView, while any other scheme is handed to an app through a browsable
        // VIEW intent and true keeps the WebView from loading it itself.
        this.webView.setWebViewClient(new WebViewClient() {
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String uri = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(uri)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(uri));
                    SubwayActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(SubwayActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                // Runs after the first intent whatever its outcome, so a non-network URL
                // containing .pdf is also offered to a viewer chosen by the application/pdf MIME
                // type.
                if (uri.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(uri), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(SubwayActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                // True for every non-network URL, including failed launches, so the WebView never
                // tries to render that scheme.
                return true;
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(str));
                    SubwayActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(SubwayActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                if (str.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(SubwayActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            // Hides the spinner made visible in onCreate once the new page's first frame is on
            // screen.
            public void onPageCommitVisible(WebView webView, String str) {
                super.onPageCommitVisible(webView, str);
                SubwayActivity.this.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Re-applied at every page start so third-party cookies are accepted for this
                // activity's WebView.
                CookieManager.getInstance().setAcceptThirdPartyCookies(SubwayActivity.this.webView, true);
                super.onPageStarted(webView, str, bitmap);
            }

            // On a load error this stops loading, steps back in history if it can, blanks the
            // page, and shows a dialog whose OK closes this screen and opens MainActivity.
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                try {
                    webView.stopLoading();
                } catch (Exception unused) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(SubwayActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // finish runs before MainActivity starts, so this screen is not left in
                        // the back stack.
                        SubwayActivity.this.finish();
                        Intent intent = new Intent(SubwayActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        SubwayActivity.this.startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, i, str, str2);
            }
        });
        this.webView.setWebChromeClient(new ChromeClient(this));
        // Only a fresh start loads the home page here; on recreation onRestoreInstanceState brings
        // back the saved history instead. post queues the load on the UI thread to run after
        // onCreate.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                public void run() {
                    SubwayActivity.this.webView.loadUrl("https://www.ecatering.irctc.co.in/");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            // Arguments are URL, user agent, content disposition, MIME type and length. Below API
            // 23 storage permission is granted at install time, so the prompt opens directly.
            // Otherwise, if permission is missing, it is only requested with code 1 and this
            // download is not started, because onRequestPermissionsResult does nothing; the user
            // has to start it again.
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                if (Build.VERSION.SDK_INT < 23) {
                    Log.v("AndroiRide", "Permission Granted");
                    SubwayActivity.startDownload(SubwayActivity.this,str, str2, str3, str4);
                } else if (SubwayActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Log.v("AndroiRide", "Permission Granted");
                    SubwayActivity.startDownload(SubwayActivity.this,str, str2, str3, str4);
                } else {
                    Log.v("AndroiRide", "Permission revoked");
                    ActivityCompat.requestPermissions(SubwayActivity.this,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
            }
        });
        // Location is requested with code 100 on every creation, independently of whether the page
        // asks for geolocation.
        ActivityCompat.requestPermissions(this,new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Results for codes 1, 100 and 111 all arrive here and are ignored, so nothing resumes
     * automatically after the user answers.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    /**
     * Counterpart of onSaveInstanceState: reads the WebView's back/forward list back from the
     * bundle the system saved.
     */
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.webView.restoreState(bundle);
    }

    /**
     * Writes the WebView's history into the same bundle, which onRestoreInstanceState later reads.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.webView.saveState(bundle);
    }

    /**
     * Handles fullscreen video, the camera permission prompt and the image chooser; a non-null
     * customView marks fullscreen as active.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * Decor view UI flags captured when fullscreen starts and put back when it ends.
         */
        public int savedSystemUiVisibility;

        /**
         * Returns a poster bitmap only while a custom view is showing; otherwise null is returned.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(SubwayActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) SubwayActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            SubwayActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            SubwayActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * On API 23 and later, the CAMERA permission is requested with code 111 if it is not held.
         * The page's request goes to the default handler right away, without waiting for the
         * user's answer.
         */
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkSelfPermission = SubwayActivity.this.checkSelfPermission("android.permission.CAMERA");
                ArrayList arrayList = new ArrayList();
                if (checkSelfPermission != 0) {
                    arrayList.add("android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    SubwayActivity.this.requestPermissions((String[]) arrayList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show while one is active acts as a toggle: fullscreen is exited and the new
            // view is not added.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Captured before the flags change below, so onHideCustomView can restore exactly what
            // was set.
            this.savedSystemUiVisibility = SubwayActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            SubwayActivity.this.setRequestedOrientation(0);
            this.customViewCallback = callback;
            AppUtils.addSizedView(-1, -1,(FrameLayout) SubwayActivity.this.getWindow().getDecorView(), this.customView);
            // Immersive fullscreen: hide navigation and status bars
            SubwayActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        /**
         * Only one chooser may be pending, so an older callback is answered with null first,
         * ending its page request.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (SubwayActivity.this.filePathCallback != null) {
                SubwayActivity.this.filePathCallback.onReceiveValue(null);
            }
            SubwayActivity.this.filePathCallback = valueCallback;
            // Camera option: kept only if a camera app resolves and a temp file can be created;
            // the camera writes to that file through the <package>.fileprovider authority.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(SubwayActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = SubwayActivity.createImageFile(SubwayActivity.this);
                    intent.putExtra("PhotoPath", SubwayActivity.this.cameraPhotoPath);
                } catch (IOException unused) {
                }
                if (file != null) {
                    SubwayActivity.this.cameraPhotoPath = AppUtils.appendFilePath(file, AppUtils.newBuilder("file:"));
                    intent.putExtra("output", FileProvider.getUriForFile(SubwayActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    // With no file there is no camera option, and the chooser offers only the
                    // content picker.
                    intent = null;
                }
            }
            // Gallery option: GET_CONTENT for openable images is the chooser's main intent, with
            // the camera intent, when present, added as an initial intent.
            Intent contentIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT","android.intent.category.OPENABLE","image/*");
            Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
            Intent chooserIntent = AppUtils.newIntentWithExtras("android.intent.action.CHOOSER","android.intent.extra.INTENT",contentIntent,"android.intent.extra.TITLE",
                    "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            // Request code 1 is what onActivityResult matches to route the pick to
            // filePathCallback; returning true tells WebView the chooser is handled.
            SubwayActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * Asks before downloading: str is the URL, str2 the user agent, and str3 and str4 the content
     * disposition and MIME type used by URLUtil.guessFileName. For example, a URL ending in
     * /report.pdf with no disposition gives report.pdf. "Yes" passes URL, user agent and name to
     * SubwayDownloadDialog; "Cancel" goes to SubwayCancelListener.
     */
    public static void startDownload(final SubwayActivity subwayActivity,final String str,final String str2,String str3,String str4) {
        String guessFileName = URLUtil.guessFileName(str, str3, str4);
        AlertDialog.Builder builder = new AlertDialog.Builder(subwayActivity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download",guessFileName));
        SubwayDownloadDialog SubwayDownloadDialog = new SubwayDownloadDialog(subwayActivity,str, str2, guessFileName);
        builder.setPositiveButton("Yes", SubwayDownloadDialog);
        SubwayCancelListener SubwayCancelListener = new SubwayCancelListener(subwayActivity);
        builder.setNegativeButton("Cancel", SubwayCancelListener);
        builder.create().show();
    }

    /**
     * Creates an empty file in the shared Pictures directory whose prefix AppUtils builds from
     * JPEG_, a yyyyMMdd_HHmmss time and _, with suffix .jpg. createTempFile adds random
     * characters, so two calls in the same second still get distinct names. An IOException here
     * leaves onShowFileChooser without a camera option.
     */
    public static File createImageFile(SubwayActivity subwayActivity) throws IOException {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")),
                "_"), ".jpg",Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
}
