/*
 * Hosts the Facebook mobile site in a full-screen WebView and adds what a browser would otherwise
 * give it: hand-off of non-web links to other apps, a download confirmation, a camera-or-gallery
 * file picker and fullscreen video. onCreate wires everything in one pass: a countdown flag, Unity
 * Ads setup, WebView settings, a WebViewClient for navigation and load errors, and a download
 * listener gated on storage permission. VideoChromeClient's file chooser stores the page's
 * callback and a photo path in the activity's fields. onActivityResult later consumes both under
 * request code 1, so a result is only delivered for a chooser launched first. Back presses walk
 * WebView history before leaving the activity.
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
import android.os.CountDownTimer;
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

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.dialog.FacebookCancelListener;
import app.dialog.FacebookDownloadListener;
import app.util.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

public class FacebookActivity extends AppCompatActivity {
    /**
     * Shared by the clients, the back handler and state save/restore, so it must be assigned
     * before any of them run.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * A "file:" string for the temp camera file, set in onShowFileChooser and read by
     * onActivityResult when the result intent carries no data.
     */
    public String photoPath;
    /**
     * The WebView's pending file chooser callback. At most one is held at a time, and it is nulled
     * once a value has been delivered.
     */
    public ValueCallback<Uri[]> fileCallback;

    /**
     * 300000 ms is five minutes, the length of the countdown started in onCreate.
     */
    public long timeoutMillis = 300000L;
    /**
     * Set to true when the countdown ends. Nothing in this class resets it.
     */
    public boolean timerFinished;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // The timer ticks every 100 ms, but onTick is empty, so only onFinish has an effect.
        new CountDownTimer(timeoutMillis, 100L) {
            @Override // android.os.CountDownTimer
            public void onFinish() {
                FacebookActivity.this.timerFinished = true;
            }

            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
            }
        }.start();
        // The third argument is the test-mode flag, so real rather than test ads are requested.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {

            @Override // com.unity3d.ads.IUnityAdsListener
            public void onUnityAdsReady(String placementId) {
            }

            @Override // com.unity3d.ads.IUnityAdsListener
            public void onUnityAdsStart(String placementId) {
            }

            @Override // com.unity3d.ads.IUnityAdsListener
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // After each ad finishes, the "video" placement is loaded again so the next one is
                // ready.
                UnityAds.load("video");
            }

            @Override // com.unity3d.ads.IUnityAdsListener
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }
        });
        this.webView = (WebView) findViewById(R.id.webview);
        // Colour 0 is fully transparent, so the layout behind the WebView shows through until the
        // page paints.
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
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With no cache, every load goes to the network, so being offline surfaces through
        // onReceivedError below.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // This load starts before the WebViewClient below is installed. On a fresh start, the
        // posted Runnable further down loads the same URL again once the clients are in place.
        this.webView.loadUrl("https://www.facebook.com");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView view, String requestedUrl) {
                // Only http and https URLs return false, which lets the WebView load them itself.
                // Any other scheme, for example "tel:123", falls through to the intents below.
                if (URLUtil.isNetworkUrl(requestedUrl)) {
                    return false;
                }
                // A generic ACTION_VIEW is tried first. If no app handles it, the error is only
                // logged and toasted, and the method continues.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(requestedUrl));
                    FacebookActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(FacebookActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // This matches ".pdf" anywhere in the string, not just at the end. Every
                // non-network path returns true, so the WebView never loads such a URL itself.
                if (requestedUrl.contains(".pdf")) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setDataAndType(Uri.parse(requestedUrl), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                        return true;
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(FacebookActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    return true;
                }
            }

            // Newer WebView builds call this overload instead of the String one. Its body mirrors
            // that method and differs only in the toast text, so change both together.
            @Override // android.webkit.WebViewClient
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestedUrl = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(requestedUrl)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(requestedUrl));
                    FacebookActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(FacebookActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (requestedUrl.contains(".pdf")) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setDataAndType(Uri.parse(requestedUrl), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                        return true;
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(FacebookActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    return true;
                }
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Exceptions from stopLoading are swallowed so that the rest of the error handling
                // still runs.
                try {
                    webView.stopLoading();
                } catch (Exception e) {
                }
                // Steps back if there is history, then loads about:blank so the failed page's
                // error content is not left on screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                // Every load error reaches this dialog with the same "no network" message,
                // whatever the errorCode is.
                AlertDialog alertDialog = new AlertDialog.Builder(FacebookActivity.this).create();
                alertDialog.setTitle("No network connection");
                alertDialog.setMessage("Enable mobile data connection to access this...");
                // -1 is the value of DialogInterface.BUTTON_POSITIVE.
                alertDialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {

                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity finishes, then MainActivity starts with NEW_TASK and
                        // CLEAR_TASK, which empties the task so MainActivity becomes its new root.
                        // NO_HISTORY keeps it off the stack once the user leaves it.
                        FacebookActivity.this.finish();
                        Intent intent = new Intent(FacebookActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        FacebookActivity.this.startActivity(intent);
                    }
                });
                alertDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Third-party cookies are enabled for this WebView again at each page start.
                CookieManager.getInstance().setAcceptThirdPartyCookies(FacebookActivity.this.webView, true);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // The progress bar is made visible only once, in onCreate, and is hidden the first
                // time any page's content becomes visible.
                FacebookActivity.this.progressBar.setVisibility(View.GONE);
            }
        });
        this.webView.setWebChromeClient(new DefaultChromeClient(this));
        // Runs only on a fresh start. After recreation, onRestoreInstanceState brings back the
        // saved history instead of reloading the home page. post defers the load until onCreate
        // has returned.
        if (savedInstanceState == null) {
            this.webView.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    FacebookActivity.this.webView.loadUrl("https://www.facebook.com");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            @Override // android.webkit.DownloadListener
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long length) {
               // Below API 23, storage permission is granted at install time, so the confirmation
               // dialog opens straight away.
               if (Build.VERSION.SDK_INT >= 23) {
                    if (FacebookActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        FacebookActivity.confirmDownload(FacebookActivity.this, url, userAgent, contentDisposition, mimetype);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        // Only the permission request is made here. Since
                        // onRequestPermissionsResult is empty, this download does not continue
                        // from this path, and the user must start it again.
                        ActivityCompat.requestPermissions(FacebookActivity.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, }, 1);
                    }
                } else {
                    Log.v("AndroiRide", "Permission Granted");
                    FacebookActivity.confirmDownload(FacebookActivity.this, url, userAgent, contentDisposition, mimetype);
                }
            }
        });
        // Location is requested on every creation under code 100, so that geolocation enabled in
        // the settings can work. The result is not read.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);

    }

    @Override
    public void onBackPressed() {
        // Back navigates WebView history first and only leaves the activity when there is none.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // WebView history is saved into the same bundle that onRestoreInstanceState later
        // receives.
        this.webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        this.webView.restoreState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1, used by the file chooser, and only while a callback is
        // pending. Every other result goes to super.
        if (requestCode == 1 && this.fileCallback != null) {
            // Stays null when the user cancels or nothing usable comes back. That null is still
            // delivered to complete the callback.
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                // A camera capture written to the output URI can come back with no data string. In
                // that case the saved photoPath stands in for the picked file, while a gallery
                // pick supplies its own URI.
                if (data == null || data.getDataString() == null) {
                    String str = this.photoPath;
                    if (str != null) {
                        results = new Uri[]{Uri.parse(str)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            this.fileCallback.onReceiveValue(results);
            // Cleared so the next onShowFileChooser does not cancel or reuse a callback that has
            // already been answered.
            this.fileCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Guesses a file name from the URL, Content-Disposition and MIME type, then asks for
     * confirmation. "Yes" hands the URL, user agent and name to FacebookDownloadListener, and
     * "Cancel" goes to FacebookCancelListener.
     */
    public static void confirmDownload(FacebookActivity activity, String url, String userAgent, String contentDisposition, String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", fileName));
        FacebookDownloadListener downloadListener = new FacebookDownloadListener(activity, url, userAgent, fileName);
        builder.setPositiveButton("Yes", downloadListener);
        FacebookCancelListener cancelListener = new FacebookCancelListener(activity);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    public static File createImageFile(FacebookActivity activity) throws IOException {
        // The name starts with "JPEG_", then the current time as yyyyMMdd_HHmmss, then "_".
        // createTempFile adds unique characters and ".jpg", and the file lives in the public
        // Pictures directory.
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Permission results are not handled here.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Handles fullscreen video, the file chooser and page permission requests. As an inner class,
     * it reads and writes the activity's fields directly.
     */
    public class VideoChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public int savedSystemUiVisibility;

        public VideoChromeClient() {
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while a custom view is already on screen hides the current one
            // and ignores the new view.
            View view2 = this.customView;
            if (view2 != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The previous system UI flags are saved here so that onHideCustomView can restore
            // them.
            this.savedSystemUiVisibility = FacebookActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            // 0 is SCREEN_ORIENTATION_LANDSCAPE. The hide path at 361 sets 1,
            // SCREEN_ORIENTATION_PORTRAIT, whatever the orientation was before.
            FacebookActivity.this.setRequestedOrientation(0);
            this.customViewCallback = callback;
            AppUtils.addSizedView(-1, -1, (FrameLayout) FacebookActivity.this.getWindow().getDecorView(), this.customView);
            FacebookActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) FacebookActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            // Undoes the show steps in order: the view is removed, the UI flags are restored,
            // portrait is set, then the WebView is told through its callback that the view is
            // gone.
            FacebookActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            FacebookActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is showing. Otherwise null is
            // returned.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(FacebookActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A still-pending callback is answered with null before the new one is stored, so only
            // one chooser request is ever outstanding.
            if (FacebookActivity.this.fileCallback != null) {
                FacebookActivity.this.fileCallback.onReceiveValue(null);
            }
            FacebookActivity.this.fileCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(FacebookActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = FacebookActivity.createImageFile(FacebookActivity.this);
                    takePictureIntent.putExtra("PhotoPath", FacebookActivity.this.photoPath);
                } catch (IOException e) {
                    // Without a photo file the camera option is left out.
                }
                // With a file, photoPath becomes "file:" plus its path, and the camera writes to a
                // FileProvider content URI. That URI's authority is the package name plus
                // ".fileprovider", which must match a provider declared for the app.
                if (photoFile != null) {
                    FacebookActivity.this.photoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(FacebookActivity.this, getPackageName() + ".fileprovider", photoFile));
                } else {
                    // If the file could not be created, the camera intent is dropped and only the
                    // gallery option is offered.
                    takePictureIntent = null;
                }
            }
            // The chooser wraps a GET_CONTENT request for openable images and adds the camera
            // intent, when present, as an extra initial choice.
            Intent contentSelectionIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            Intent[] intentArr;
            if (takePictureIntent != null) {
                intentArr = new Intent[]{takePictureIntent};
            } else {
                intentArr = new Intent[0];
            }
            Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", contentSelectionIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            // Request code 1 ties this launch to the branch in onActivityResult that delivers the
            // chosen URI.
            FacebookActivity.this.startActivityForResult(chooserIntent, 1);
            // Returning true tells the WebView that this code will invoke filePathCallback itself.
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Only the app's own camera permission is checked, and it is requested under code 111
            // when missing. The page's request itself is passed to the superclass rather than
            // granted here.
            if (Build.VERSION.SDK_INT >= 23) {
                int result = FacebookActivity.this.checkSelfPermission("android.permission.CAMERA");
                ArrayList<String> permissionList = new ArrayList<>();
                String CAMERA = "android.permission.CAMERA";
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(CAMERA);
                }
                if (!permissionList.isEmpty()) {
                    FacebookActivity.this.requestPermissions(permissionList.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(request);
        }
    }

}
