/*
 * Shows one web site full screen in a WebView and connects its page features to Android. Links
 * that are not http or https leave as VIEW intents, downloads go through a confirmation dialog,
 * and file inputs open a camera-or-gallery chooser. The inner ChromeClient, used through
 * WorkIndiaChromeClient, starts the chooser with request code 1 and parks the page's callback in
 * fileUploadCallback; onActivityResult later answers that callback and clears it. cameraImagePath
 * is shared the same way: the chooser sets it before launching the camera, and onActivityResult
 * reads it when the result carries no data string. Unity Ads is initialised in onCreate and loads
 * the "video" placement again after each ad finishes.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.dialog.WorkIndiaCancelListener;
import app.dialog.WorkIndiaDownloadListener;

public class WorkIndiaActivity extends AppCompatActivity {

    /**
     * The one WebView from the layout; back navigation, state save and restore, and both clients
     * act on it.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Pending callback of the page's file input, set by onShowFileChooser and answered then nulled
     * by onActivityResult, so the WebView is not left waiting on it.
     */
    public ValueCallback<Uri[]> fileUploadCallback;
    /**
     * Path of the last temp image made for the camera, stored with a "file:" prefix and read back
     * when the camera result carries no data string.
     */
    public String cameraImagePath;

    /**
     * Makes an empty .jpg in the public Pictures directory named JPEG_<yyyyMMdd_HHmmss>_ plus the
     * random part File.createTempFile adds, e.g. JPEG_<stamp>_<digits>.jpg; an IOException makes
     * the caller drop the camera option.
     */
    public static File createImageFile(WorkIndiaActivity localObject1) throws IOException {
        return File.createTempFile(
                AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"),
                ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the file chooser, is handled here, and only while a callback is
        // pending; results stays null on cancel or on a non-OK code.
        if (requestCode == 1 && fileUploadCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                // A camera capture with EXTRA_OUTPUT can come back with no data Intent, or one
                // without a data string, so the path saved before launch is used instead. A gallery
                // pick comes back with its Uri in the data string.
                if (data == null || data.getDataString() == null) {
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The callback is answered even with null, which the WebView reads as a cancelled
            // pick, and is then dropped so a later result cannot answer it twice.
            fileUploadCallback.onReceiveValue(results);
            fileUploadCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Walks back through WebView history first; the activity closes only when no earlier page
        // is left.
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
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String unusedReason) {
            }

            @Override
            public void onUnityAdsStart(String unusedReason) {
            }

            @Override
            public void onUnityAdsReady(String unusedReason) {
            }

            @Override
            public void onUnityAdsFinish(String unusedReason, UnityAds.FinishState finishState) {
                // Loading again after each finished ad keeps a "video" ad ready; the load below
                // fetches the first one.
                UnityAds.load("video");
            }
        });
        UnityAds.load("video");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.setBackgroundColor(0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.webView.getSettings();
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setSavePassword(true);
        // JavaScript and DOM storage let the site's scripts and web storage run, and windows
        // opened from script are allowed.
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The bar stays visible until onPageCommitVisible hides it for the first visible page.
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        // File and content access let the WebView read file: and content: URLs, such as images
        // picked through the chooser.
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With LOAD_NO_CACHE every resource comes from the network, so an offline load fails and
        // reaches onReceivedError.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setLayerType(2, null);
        this.webView.loadUrl("https://www.workindia.in/");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView unusedWebView, String unusedS, Bitmap unusedBitmap) {
                // Third-party cookies are turned on for this WebView at the start of every page
                // load.
                CookieManager.getInstance().setAcceptThirdPartyCookies(WorkIndiaActivity.this.webView, true);
                super.onPageStarted(unusedWebView, unusedS, unusedBitmap);
            }

            // Older overload, which the WebView calls below API 21. http and https URLs return
            // false and load in the WebView. Any other scheme, e.g. "tel:123", goes to a BROWSABLE
            // VIEW intent with component and selector cleared, so it resolves only by its data.
            // Returning true keeps the WebView from loading it itself.
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector means a URL that names a target app cannot
                    // pick one; only the system's data resolution applies.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    WorkIndiaActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(WorkIndiaActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // For a non-network URL that also contains ".pdf", a second VIEW intent typed
                // application/pdf is started. An https PDF link returns false above and never
                // reaches this branch.
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(WorkIndiaActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            // API 21+ overload; it reads the URL from the request and applies the same rules as
            // the string overload.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    WorkIndiaActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(WorkIndiaActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(WorkIndiaActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView unusedWebView, String unusedS) {
                super.onPageCommitVisible(unusedWebView, unusedS);
                // Hides the spinner once the new page's first frame is visible, not when loading
                // ends.
                WorkIndiaActivity.this.progressBar.setVisibility(View.GONE);
            }

            // On a load error the page stops, steps back if it can, and is replaced with
            // about:blank, so the WebView does not show its error page. A dialog then offers a way
            // out; any exception from stopLoading is ignored so the dialog still appears.
            @Override
            public void onReceivedError(WebView webView, int unusedInt, String unusedS, String unusedS2) {
                try {
                    webView.stopLoading();
                } catch (Exception e) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog alertDialog2 = new AlertDialog.Builder(WorkIndiaActivity.this).create();
                alertDialog2.setTitle("No network connection");
                alertDialog2.setMessage("Enable mobile data connection to access this...");
                alertDialog2.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int unusedI) {
                        // OK closes this screen and opens MainActivity in its place.
                        WorkIndiaActivity.this.finish();
                        Intent intent = new Intent(WorkIndiaActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        WorkIndiaActivity.this.startActivity(intent);
                    }
                });
                alertDialog2.show();
                super.onReceivedError(webView, unusedInt, unusedS, unusedS2);
            }
        });
        this.webView.setWebChromeClient(new WorkIndiaChromeClient(this));
        // On a fresh start, with no bundle, the home page load is also queued to run on the view's
        // thread after layout. With a bundle this is skipped, and onRestoreInstanceState brings
        // back the saved history.
        if (bundle == null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    WorkIndiaActivity.this.webView.loadUrl("https://www.workindia.in/");
                }
            });
        }
        // Before any download, WRITE_EXTERNAL_STORAGE is checked at runtime on API 23+. If it is
        // missing, it is requested with code 1 and this click starts nothing, so the download
        // begins only on a later click after it is granted. Below API 23 the permission comes with
        // install, so the dialog opens at once.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (WorkIndiaActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        WorkIndiaActivity.startDownload(WorkIndiaActivity.this, url, userAgent, contentDisposition, mimetype);
                        return;
                    }
                    Log.v("AndroiRide", "Permission revoked");
                    ActivityCompat.requestPermissions(WorkIndiaActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                Log.v("AndroiRide", "Permission Granted");
                WorkIndiaActivity.startDownload(WorkIndiaActivity.this, url, userAgent, contentDisposition, mimetype);
            }
        });
        // Asks for fine location on every create with code 100; the page's own geolocation prompt
        // is answered in WorkIndiaChromeClient.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    /**
     * Results for codes 1, 100 and 111 all arrive here and are not acted on; each feature checks
     * its permission again when next used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] unusedPermissions, int[] unusedGrantResults) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // WebView history is restored from the same bundle that onSaveInstanceState filled.
        this.webView.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // WebView back/forward state is stored alongside the activity's own state so a recreated
        // activity can rebuild it.
        this.webView.saveState(bundle);
    }

    /**
     * Guesses a file name from the URL, Content-Disposition and MIME type, e.g. a URL ending
     * "/resume.pdf" with no disposition gives "resume.pdf", and asks for confirmation. Yes hands
     * the URL, user agent and that name to WorkIndiaDownloadListener; Cancel goes to
     * WorkIndiaCancelListener.
     */
    public static void startDownload(WorkIndiaActivity workIndiaActivity, String url, String userAgent, String contentDisposition, String mimeType) {
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(workIndiaActivity);
        builder.setTitle("Download");
        String message = AppUtils.concatTwo("Do you want to download", guessFileName);
        builder.setMessage(message);
        WorkIndiaDownloadListener downloadListener = new WorkIndiaDownloadListener(workIndiaActivity, url, userAgent, guessFileName);
        builder.setPositiveButton("Yes", downloadListener);
        WorkIndiaCancelListener cancelListener = new WorkIndiaCancelListener(workIndiaActivity);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    /**
     * Handles full-screen video, the page's camera requests and file inputs. It is an inner class
     * tied to one activity instance, so a subclass must bind it with activity.super(). customView
     * and customViewCallback are non-null only while a full-screen view is shown.
     */
    public class ChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * UI visibility flags from before full screen, put back on hide.
         */
        public int savedSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied while no full-screen view is up; a bitmap is decoded from
            // resources only while one is shown.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WorkIndiaActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Undoes onShowCustomView: the view leaves the decor, the saved UI flags return, and the
         * screen goes back to portrait. The WebView is then told the view is hidden and the
         * callback is dropped.
         */
        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            WorkIndiaActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * On API 23+, if the app lacks CAMERA it asks for it with code 111. The page's own request
         * is then passed to the base WebChromeClient.
         */
        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            ArrayList arrayList;
            if (Build.VERSION.SDK_INT >= 23) {
                boolean isPermissionGrantedForCamera;
                if (WorkIndiaActivity.this.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    isPermissionGrantedForCamera = true;
                } else {
                    isPermissionGrantedForCamera = false;
                }
                arrayList = new ArrayList();
                if (!isPermissionGrantedForCamera) {
                    arrayList.add("android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    WorkIndiaActivity.this.requestPermissions((String[]) arrayList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        /**
         * A second call while a view is already shown hides the current one instead of stacking
         * them. Otherwise it saves the UI flags, forces landscape, adds the view at match-parent
         * size to the decor, and sets new system UI flags.
         */
        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            WorkIndiaActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            AppUtils.addViewWithSize(-1, -1, (FrameLayout) getWindow().getDecorView(), this.customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        /**
         * Any callback still pending is answered with null first, then the new one is stored for
         * onActivityResult. When a camera app resolves, a temp file is made for the camera. It
         * writes through a FileProvider Uri under the authority package name + ".fileprovider",
         * while cameraImagePath keeps the "file:" form for the result. If the file cannot be made,
         * the camera intent is dropped.
         */
        @Override
        public boolean onShowFileChooser(WebView unusedWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (WorkIndiaActivity.this.fileUploadCallback != null) {
                WorkIndiaActivity.this.fileUploadCallback.onReceiveValue(null);
            }
            WorkIndiaActivity.this.fileUploadCallback = filePathCallback;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(WorkIndiaActivity.this.getPackageManager()) != null) {
                File createImageFile = null;
                try {
                    createImageFile = WorkIndiaActivity.createImageFile(WorkIndiaActivity.this);
                    intent.putExtra("PhotoPath", WorkIndiaActivity.this.cameraImagePath);
                } catch (IOException unusedE) {
                }
                if (createImageFile != null) {
                    WorkIndiaActivity.this.cameraImagePath = AppUtils.appendFilePath(createImageFile, AppUtils.newBuilderWith("file:"));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(WorkIndiaActivity.this, getPackageName() + ".fileprovider", createImageFile));
                } else {
                    intent = null;
                }
            }
            Intent intent2 = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
            Intent createChooser = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", intent2, "android.intent.extra.TITLE", "Image Chooser");
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            WorkIndiaActivity.this.startActivityForResult(createChooser, 1);
            // Returning true tells the WebView the chooser is handled and that it should wait for
            // fileUploadCallback.
            return true;
        }
    }
}
