/*
 * Hosts a full-screen WebView of a news site and bridges its needs to Android: back-button
 * history, video full-screen, image upload, external links, downloads and load errors. The image
 * upload path is shared state: onShowFileChooser stores filePathCallback and cameraPhotoPath,
 * starts a chooser with request code 1, and onActivityResult answers and clears that callback.
 * onCreate must run first, because it configures the WebView, attaches the clients and listeners,
 * starts the ad SDK and requests location permission. WebView history is written in
 * onSaveInstanceState and read back in onRestoreInstanceState, so a recreated activity resumes its
 * pages instead of reloading the home page.
 */
package com.galmenia.aio;

import android.content.pm.PackageManager;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.AppUtils;
import app.dialog.DainikJagranCancelListener;
import app.dialog.DainikJagranDownloadListener;

public class DainikJagranActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The page's pending upload callback. It is non-null only between onShowFileChooser and the
     * matching onActivityResult, and each callback is answered once, with URIs or null, and then
     * cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Path of the temporary camera image with a "file:" prefix. onActivityResult falls back to it
     * when the returned intent carries no data URI.
     */
    public String cameraPhotoPath;

    /**
     * Moves web video into a view on the window's decor frame, locked to landscape, and on hide
     * puts back the saved system UI flags and portrait orientation.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * System UI flags captured when a custom view is shown, so that hiding it can restore the
         * exact previous state.
         */
        public int originalSystemUiVisibility;

        @Override
        public android.graphics.Bitmap getDefaultVideoPoster() {
            // While no custom view is shown this returns null. Otherwise it decodes a bundled
            // drawable by its numeric resource id.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // If a view is already showing, a second show request only hides the current one, and
            // the new view is not attached.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewCallback = callback;
            AppUtils.addSizedView(-1, -1, ((FrameLayout) getWindow().getDecorView()), customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Intent intent;
            Intent[] intentArr;
            // Any earlier callback still waiting is answered with null first, so the page is not
            // left hanging before the new one replaces it.
            if (DainikJagranActivity.this.filePathCallback != null) {
                DainikJagranActivity.this.filePathCallback.onReceiveValue(null);
            }
            DainikJagranActivity.this.filePathCallback = filePathCallback;
            // If no app handles image capture, this intent is still kept as-is. If an app handles
            // it but the temp file can't be created, the camera option is dropped (intent becomes
            // null).
            Intent buildIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (buildIntent.resolveActivity(DainikJagranActivity.this.getPackageManager()) != null) {
                File file = null;
                try {
                    file = DainikJagranActivity.createImageFile(DainikJagranActivity.this);
                    buildIntent.putExtra("PhotoPath", DainikJagranActivity.this.cameraPhotoPath);
                } catch (IOException unused) {
                }
                if (file != null) {
                    DainikJagranActivity.this.cameraPhotoPath = AppUtils.appendFilePath(file, AppUtils.newBuilderWith("file:"));
                    // The camera app writes the photo to this content URI. The URI is built
                    // through FileProvider with the authority "<package>.fileprovider", which must
                    // match the provider the manifest declares.
                    buildIntent.putExtra("output", FileProvider.getUriForFile(DainikJagranActivity.this, getPackageName() + ".fileprovider", file));
                    intent = buildIntent;
                } else {
                    intent = null;
                }
            } else {
                intent = buildIntent;
            }
            // The chooser's main target is any app returning an openable image. The camera intent,
            // if any, is added as an initial intent so both options show together.
            Intent buildIntent2 = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            if (intent != null) {
                intentArr = new Intent[]{intent};
            } else {
                intentArr = new Intent[0];
            }
            Intent buildChooser = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", buildIntent2, "android.intent.extra.TITLE", "Image Chooser");
            buildChooser.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            // Request code 1 is what onActivityResult checks. Returning true tells WebView the
            // chooser is handled and filePathCallback will be called later.
            DainikJagranActivity.this.startActivityForResult(buildChooser, 1);
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // On API 23+, CAMERA is requested with code 111 only if not yet granted;
            // checkSelfPermission returns 0 for granted. The web request is then passed to super
            // without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= 23) {
                int cameraPermission = DainikJagranActivity.this.checkSelfPermission(permission.CAMERA);
                ArrayList<String> missing = new ArrayList<>();
                if (cameraPermission != 0) {
                    missing.add(permission.CAMERA);
                }
                if (!missing.isEmpty()) {
                    DainikJagranActivity.this.requestPermissions(missing.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == 1 && this.filePathCallback != null) {
            Uri[] uriArr = null;
            if (i2 == RESULT_OK) {
                if (intent == null) {
                    String str = this.cameraPhotoPath;
                    if (str != null) {
                        uriArr = new Uri[]{Uri.parse(str)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        uriArr = new Uri[]{Uri.parse(dataString)};
                    } else if (this.cameraPhotoPath != null) {
                        uriArr = new Uri[]{Uri.parse(this.cameraPhotoPath)};
                    }
                }
            }
            this.filePathCallback.onReceiveValue(uriArr);
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * The name prefix is "JPEG_" plus a timestamp plus "_". createTempFile adds unique characters
     * and ".jpg" and creates the file in the public Pictures directory. It throws IOException if
     * the file cannot be created there.
     */
    public static File createImageFile(DainikJagranActivity framework) throws IOException {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory("Pictures"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The ad SDK starts with a game id from resources and test mode off. Each time an ad
        // finishes, the listener loads the "video" placement again so another is ready.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
            }

            @Override
            public void onUnityAdsReady(String str) {
            }

            @Override
            public void onUnityAdsStart(String str) {
            }

            @Override
            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        // A color value of 0 makes the WebView background fully transparent.
        webView.setBackgroundColor(0);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner stays visible until onPageCommitVisible first hides it.
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(2, null);
        webView.loadUrl("https://www.jagran.com/");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView webView, String str) {
                super.onPageCommitVisible(webView, str);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Third-party cookies are re-enabled for this WebView at every page start, before
                // the default handling runs.
                CookieManager.getInstance().setAcceptThirdPartyCookies(DainikJagranActivity.this.webView, true);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                Context applicationContext;
                String str2;
                if (URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(DainikJagranActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // A URL containing ".pdf" also gets a second VIEW intent typed application/pdf,
                // with its own toast if no PDF viewer exists.
                if (str.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(str), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        applicationContext = DainikJagranActivity.this;
                        str2 = "No pdf view installed";
                        Toast.makeText(applicationContext, str2, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String uri = webResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(uri)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(DainikJagranActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (uri.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(uri), "application/pdf");
                    try {
                        webView.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(DainikJagranActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                try {
                    webView.stopLoading();
                } catch (Exception unused) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(DainikJagranActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                // Returns to the main screen when the user confirms
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                        Intent intent = new Intent(DainikJagranActivity.this, MainActivity.class);
                        intent.addFlags(1344307200);
                        startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webView, i, str, str2);
            }
        });
        webView.setWebChromeClient(new DainikJagranChromeClient(this));
        // The home page is loaded by a post only on a fresh start. After recreation, the history
        // comes from onRestoreInstanceState instead.
        if (bundle == null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("https://www.jagran.com/");
                }
            });
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        showDownloadDialog(DainikJagranActivity.this, str, str2, str3, str4);
                        return;
                    }
                    Log.v("AndroiRide", "Permission revoked");
                    ActivityCompat.requestPermissions(DainikJagranActivity.this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                Log.v("AndroiRide", "Permission Granted");
                showDownloadDialog(DainikJagranActivity.this, str, str2, str3, str4);
            }
        });
        // Location permission is requested with code 100 on every onCreate. It backs the
        // geolocation enabled in the WebView settings.
        ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, 100);
    }

    public static void showDownloadDialog(final DainikJagranActivity framework, final String str, final String str2, final String str3, final String str4) {
        // The file name is guessed from the URL, content disposition and MIME type. That same name
        // is shown to the user and handed to the download listener.
        String guessFileName = URLUtil.guessFileName(str, str3, str4);
        AlertDialog.Builder builder = new AlertDialog.Builder(framework);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", guessFileName));
        // The positive listener receives the URL, user agent and guessed name. The negative
        // listener only needs the activity.
        builder.setPositiveButton("Yes", new DainikJagranDownloadListener(framework, str, str2, guessFileName));
        builder.setNegativeButton("Cancel", new DainikJagranCancelListener(framework));
        builder.create().show();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // This saves the WebView's back/forward list alongside the activity state, and
        // onRestoreInstanceState reads it back.
        webView.saveState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        webView.restoreState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
