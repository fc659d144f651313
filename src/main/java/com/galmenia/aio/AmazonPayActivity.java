/*
 * Hosts a full-screen WebView that opens a fixed address, lets it load http and https links itself
 * and hands every other scheme to outside apps through VIEW intents. onCreate configures the
 * settings, a page client, a GeolocationChromeClient and a download listener that checks storage
 * permission before showing a confirmation dialog. It also starts Unity Ads with a listener that
 * loads the "video" placement after each ad finishes. The inner CustomViewChromeClient handles
 * full-screen video and the web file chooser; the chooser stores its callback and a camera photo
 * path in activity fields that onActivityResult reads back under request code 1.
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
import app.dialog.AmazonPayDownloadListener;
import app.dialog.AmazonPayCancelListener;

@SuppressWarnings("deprecation")
public class AmazonPayActivity extends AppCompatActivity
{
    /**
     * Set once in onCreate and shared by the page client, back handling and state save and
     * restore.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Pending file-chooser callback from onShowFileChooser; onActivityResult delivers one value to
     * it and then sets it to null, so at most one chooser waits at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * file: path of the temp image the camera app was told to write; it becomes the result when
     * the picker returns RESULT_OK with no data string.
     */
    public String cameraPhotoPath;

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        webView = (WebView) findViewById(R.id.webview);
        // Colour 0 is fully transparent, so the layout behind shows until the page paints.
        webView.setBackgroundColor(0);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner stays visible until onPageCommitVisible hides it on the first committed
        // page.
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
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // On a fresh start the address is loaded again through the post below; when a bundle
        // exists, onRestoreInstanceState later restores the saved WebView state.
        webView.loadUrl("https://amzn.to/2B7II0h");
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageCommitVisible(WebView paramAnonymousWebView, String paramAnonymousString)
            {
                super.onPageCommitVisible(paramAnonymousWebView, paramAnonymousString);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView paramAnonymousWebView, String paramAnonymousString, Bitmap paramAnonymousBitmap)
            {
                // Third-party cookies are turned on at each page start, before the base class
                // runs, so frames from other hosts can keep their cookies.
                CookieManager.getInstance()
                        .setAcceptThirdPartyCookies(webView, true);
                super.onPageStarted(paramAnonymousWebView, paramAnonymousString, paramAnonymousBitmap);
            }

            @Override
            public void onReceivedError(WebView paramAnonymousWebView, int paramAnonymousInt, String paramAnonymousString1, String paramAnonymousString2)
            {
                // A failure in stopLoading is ignored so the fallback steps below still run.
                try
                {
                    paramAnonymousWebView.stopLoading();
                }
                catch (Exception localException) {}
                // Steps back one entry and then loads a blank page, so the failed page is not left
                // on screen behind the dialog.
                if (paramAnonymousWebView.canGoBack()) {
                    paramAnonymousWebView.goBack();
                }
                paramAnonymousWebView.loadUrl("about:blank");
                AlertDialog localAlertDialog = new AlertDialog.Builder(AmazonPayActivity.this).create();
                localAlertDialog.setTitle("No network connection");
                localAlertDialog.setMessage("Enable mobile data connection to access this...");
                // Button -1 is the positive button; pressing it finishes this activity and starts
                // MainActivity with a fixed set of intent flags.
                localAlertDialog.setButton(-1, "Ok", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
                    {
                        AmazonPayActivity.this.finish();
                        Intent testivity = new Intent(AmazonPayActivity.this, MainActivity.class);
                        testivity.addFlags(1344307200);
                        startActivity(testivity);
                    }
                });
                localAlertDialog.show();
                super.onReceivedError(paramAnonymousWebView, paramAnonymousInt, paramAnonymousString1, paramAnonymousString2);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString)
            {
                // http and https URLs return false so the WebView loads them itself; any other
                // scheme, for example tel:123, is sent out as a VIEW intent and true stops the
                // WebView from loading it.
                if (URLUtil.isNetworkUrl(paramAnonymousString)) {
                    return false;
                }
                try
                {
                    Intent localIntent1 = new Intent("android.intent.action.VIEW");
                    localIntent1.setData(Uri.parse(paramAnonymousString));
                    startActivity(localIntent1);
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                    Log.e("WebViewApp", localActivityNotFoundException.toString());
                    Toast.makeText(AmazonPayActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                // This branch is reached only for non-network URLs containing .pdf, so such a URL
                // gets the generic VIEW above and then a second VIEW typed application/pdf.
                if (paramAnonymousString.contains(".pdf"))
                {
                    Intent localIntent2 = new Intent("android.intent.action.VIEW");
                    localIntent2.setDataAndType(Uri.parse(paramAnonymousString), "application/pdf");
                    try
                    {
                        paramAnonymousWebView.getContext().startActivity(localIntent2);
                    }
                    catch (ActivityNotFoundException localActivityNotFoundException)
                    {
                        Toast.makeText(AmazonPayActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            // Same rules as the string overload, reading the URL from the request; WebViews on API
            // 21 and later call this variant.
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, WebResourceRequest paramAnonymousWebResourceRequest)
            {
                String str = paramAnonymousWebResourceRequest.getUrl().toString();
                if (URLUtil.isNetworkUrl(str)) {
                    return false;
                }
                try
                {
                    Intent localIntent1 = new Intent("android.intent.action.VIEW");
                    localIntent1.setData(Uri.parse(str));
                    startActivity(localIntent1);
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                    Log.e("WebViewApp", localActivityNotFoundException.toString());
                    Toast.makeText(AmazonPayActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (str.contains(".pdf"))
                {
                    Intent localIntent2 = new Intent("android.intent.action.VIEW");
                    localIntent2.setDataAndType(Uri.parse(str), "application/pdf");
                    try
                    {
                        paramAnonymousWebView.getContext().startActivity(localIntent2);
                    }
                    catch (ActivityNotFoundException localActivityNotFoundException)
                    {
                        Toast.makeText(AmazonPayActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new GeolocationChromeClient(this));
        // Runs only on a fresh start with no saved bundle; posting defers the load to the UI queue
        // after onCreate returns.
        if (paramBundle == null) {
            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.loadUrl("https://amzn.to/2B7II0h");
                }
            });
        }

        // Starts the ad SDK with the game ID from resources and test mode off.
        UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener()
        {
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
            {
                // Every finished ad, whatever its finish state, triggers a load of the "video"
                // placement so the next one is ready; the other callbacks do nothing.
                UnityAds.load("video");
            }

            public void onUnityAdsReady(String s)
            {
            }

            public void onUnityAdsStart(String placementId)
            {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
            {

            }
        });
        webView.setDownloadListener(new DownloadListener()
        {
            public void onDownloadStart(String destinationUrl, String userAgent, String contentDisposition, String extensionName, long Size)
            {
                // From API 23 writing to external storage needs a runtime grant; when it is
                // missing, only the request with code 1 is made, and since
                // onRequestPermissionsResult is empty nothing resumes this download after a grant.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        Log.v("WebViewApp", "Permission Granted");
                        AmazonPayActivity.showDownloadDialog(AmazonPayActivity.this, destinationUrl, userAgent, contentDisposition, extensionName);
                    }
                    else
                    {
                        Log.v("WebViewApp", "Permission revoked");
                        ActivityCompat.requestPermissions(AmazonPayActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                else
                {
                    Log.v("WebViewApp", "Permission Granted");
                    AmazonPayActivity.showDownloadDialog(AmazonPayActivity.this, destinationUrl, userAgent, contentDisposition, extensionName);
                }
            }
        });
        // Location is requested with code 100 on every create, for pages using the geolocation
        // enabled above.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    /**
     * Results for request codes 1, 100 and 111 all arrive here and are ignored; a grant only
     * matters at the next permission check.
     */
    @Override
    public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {

    }

    @Override
    public void onBackPressed()
    {
        // Back walks the WebView history first; the activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle paramBundle)
    {
        super.onRestoreInstanceState(paramBundle);
        // Reads back the WebView history that onSaveInstanceState wrote into the same bundle.
        webView.restoreState(paramBundle);
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle)
    {
        super.onSaveInstanceState(paramBundle);
        webView.saveState(paramBundle);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent data)
    {
        // Only request code 1, the chooser started in onShowFileChooser, with a pending callback
        // is handled here; other results go to the superclass. On RESULT_OK a data string means a
        // picked file and becomes the single URI, no data means the camera path is used, and a
        // cancel leaves the array null.
        if ((paramInt1 == 1) && (filePathCallback != null))
        {
            Uri[] arrayOfUri = null;
            if (paramInt2 == RESULT_OK)
            {
                if (data == null || data.getDataString() == null)
                {
                    if (cameraPhotoPath != null)
                    {
                        Uri localObject = Uri.parse(cameraPhotoPath);
                        arrayOfUri = new Uri[]{localObject};
                    }
                }
                else
                {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        arrayOfUri = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The callback must get exactly one value, null included, and then be cleared, or the
            // page could not open its chooser again.
            filePathCallback.onReceiveValue(arrayOfUri);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(paramInt1, paramInt2, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the file name with URLUtil.guessFileName; for example, a URL path ending in
     * report.pdf with no content disposition gives report.pdf. It then shows a Yes/Cancel dialog,
     * and the Yes listener gets the activity, URL, user agent and that name.
     */
    public static void showDownloadDialog(AmazonPayActivity paramDownloaderActivity, String URL, String userAgent, String Content, String mimetype)
    {
        String str = URLUtil.guessFileName(URL, Content, mimetype);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramDownloaderActivity);
        // title and message of the dialog
        localBuilder.setTitle("Download");
        localBuilder.setMessage(AppUtils.concatTwo("Do you want to download", str));
        AmazonPayDownloadListener downloadListener = new AmazonPayDownloadListener(paramDownloaderActivity, URL, userAgent, str);
        // positive and negative buttons with their listeners
        localBuilder.setPositiveButton("Yes", downloadListener);
        AmazonPayCancelListener cancelListener = new AmazonPayCancelListener(paramDownloaderActivity);
        localBuilder.setNegativeButton("Cancel", cancelListener);
        localBuilder.create().show();
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, with a prefix built from JPEG_, a
     * yyyyMMdd_HHmmss timestamp and an underscore; createTempFile adds unique characters after the
     * prefix. An IOException here makes the chooser drop the camera option.
     */
    public static File createImageFile(AmazonPayActivity activity) throws IOException
    {
        return File.createTempFile(AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_"),
                ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Chrome client for full-screen video, page permission requests and file choosing; it writes
     * filePathCallback and cameraPhotoPath on the outer activity.
     */
    public class CustomViewChromeClient extends WebChromeClient
    {
        /**
         * System UI flags saved before full screen and restored when the custom view is hidden.
         */
        public int originalSystemUiVisibility;
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            // Returns no poster unless a custom view is showing; otherwise it decodes a fixed
            // drawable resource ID.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")

        public void onHideCustomView()
        {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            // Undoes onShowCustomView: the view is removed from the decor, the saved UI flags come
            // back, the screen locks to portrait and the WebView is told through the callback. It
            // needs a view to be showing, because customViewCallback is dereferenced.
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @TargetApi(21)
        @Override
        public void onPermissionRequest(PermissionRequest request)
        {
            // A missing camera permission is requested with code 111; the web request itself still
            // goes to the base class, which denies it, whatever the user later decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                ArrayList<String> permissions = new ArrayList<>();
                if (AmazonPayActivity.this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(Manifest.permission.CAMERA);

                if (!permissions.isEmpty())
                {
                    int REQUEST_CAMERA = 111;
                    AmazonPayActivity.this.requestPermissions(permissions.toArray(new String[0]), REQUEST_CAMERA);
                }
            }
            super.onPermissionRequest(request);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // A second show while one is already up hides the current view, and the new view is
            // not shown.
            if (customView != null)
            {
                onHideCustomView();
                return;
            }
            customView = view;
            originalSystemUiVisibility = ((AmazonPayActivity.this.getWindow().getDecorView().getSystemUiVisibility()));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewCallback = callback;
            // The view is added at -1 by -1, the MATCH_PARENT value, so it fills the decor, and
            // then a fixed set of system UI flags is applied.
            AppUtils.addSizedView(-1, -1, ((FrameLayout) getWindow().getDecorView()), customView);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackLocal, FileChooserParams fileChooserParams)
        {
            // Any earlier pending callback gets null first, so the WebView does not keep waiting
            // on it.
            if (filePathCallback != null)
            {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePathCallbackLocal;

            Intent takePictureIntent;
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered only when an app handles ACTION_IMAGE_CAPTURE and the temp
            // file could be created; otherwise the chooser lists only content pickers.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            {
                File photoFile = null;
                try
                {
                    photoFile = createImageFile(AmazonPayActivity.this);
                    // The PhotoPath extra carries the previous cameraPhotoPath, because the field
                    // is only updated below.
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                }
                catch (IOException ex)
                {
                }
                if (photoFile != null)
                {
                    // The file: string is kept for onActivityResult, while the camera app writes
                    // through a FileProvider content URI whose authority is the package name plus
                    // .fileprovider.
                    cameraPhotoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AmazonPayActivity.this, getPackageName() + ".fileprovider", photoFile));
                }
                else
                {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = AppUtils.createCategorizedIntent(Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE, "image/*");

            Intent[] intentArray;
            if (takePictureIntent != null)
            {
                intentArray = new Intent[1];
                intentArray[0] = takePictureIntent;
            }
            else
            {
                intentArray = new Intent[0];
            }

            // The chooser wraps the GET_CONTENT image picker and lists the camera intent, if there
            // is one, as an initial option. Request code 1 links the result to onActivityResult,
            // and returning true tells the WebView the chooser was handled.
            Intent chooserIntent = AppUtils.buildIntentWithExtras(Intent.ACTION_CHOOSER, Intent.EXTRA_INTENT, contentSelectionIntent, Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            AmazonPayActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }
}
