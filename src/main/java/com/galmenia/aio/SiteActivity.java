package com.galmenia.aio;

import android.content.pm.PackageManager;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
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

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The web screen shared by the site activities that have no code of their own: it shows
 * startUrl() in the webview layout with the settings, link handling, chrome client, download
 * dialog and "No network connection" dialog of the existing ones (DainikJagranActivity...).
 */
public abstract class SiteActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public ValueCallback<Uri[]> filePathCallback;
    public String cameraPhotoPath;

    /** The page the screen opens. */
    public abstract String startUrl();

    /** The "Yes" button of the download dialog: queues the file into Downloads. */
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return (dialog, which) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) manager.enqueue(request);
        };
    }

    /** The "Cancel" button of the download dialog. */
    public DialogInterface.OnClickListener cancelListener() {
        return (dialog, which) -> dialog.cancel();
    }

    public void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Download");
        builder.setMessage("Do you want to download" + fileName);
        builder.setPositiveButton("Yes", downloadListener(url, userAgent, fileName));
        builder.setNegativeButton("Cancel", cancelListener());
        builder.create().show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(0);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new SiteWebViewClient());
        webView.setWebChromeClient(new SiteChromeClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> {
            if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showDownloadDialog(url, userAgent, contentDisposition, mimeType);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        if (bundle == null) {
            webView.loadUrl(startUrl());
        }
        ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, 100);
    }

    /** Opens a link that is not a web link in another app; a pdf link in a pdf viewer. */
    public boolean openOutside(WebView view, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("AndroiRide", e.toString());
            Toast.makeText(this, "No Activity Found", Toast.LENGTH_SHORT).show();
        }
        if (url.contains(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No pdf view installed", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    public class SiteWebViewClient extends WebViewClient {
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openOutside(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return openOutside(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.stopLoading();
            if (view.canGoBack()) {
                view.goBack();
            }
            view.loadUrl("about:blank");
            AlertDialog dialog = new AlertDialog.Builder(SiteActivity.this).create();
            dialog.setTitle("No network connection");
            dialog.setMessage("Enable mobile data connection to access this...");
            // Returns to the main screen when the user confirms
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", (dialogInterface, which) -> {
                finish();
                Intent intent = new Intent(SiteActivity.this, MainActivity.class);
                intent.addFlags(1344307200);
                startActivity(intent);
            });
            dialog.show();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public class SiteChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalSystemUiVisibility;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                File file = null;
                try {
                    file = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                } catch (IOException unused) {
                }
                if (file != null) {
                    cameraPhotoPath = "file:" + file.getAbsolutePath();
                    cameraIntent.putExtra("output", FileProvider.getUriForFile(SiteActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    cameraIntent = null;
                }
            }
            Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentIntent.setType("image/*");
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, contentIntent);
            chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntent != null ? new Intent[]{cameraIntent} : new Intent[0]);
            startActivityForResult(chooser, 1);
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (checkSelfPermission(permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission.CAMERA}, 111);
            }
            super.onPermissionRequest(request);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            askLocation(SiteActivity.this, origin, callback);
        }
    }

    // Asks the user about a page's geolocation request and grants it without retaining it
    public static void askLocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        new AlertDialog.Builder(context)
                .setTitle("Location")
                .setMessage(origin + " wants to use your location")
                .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("Deny", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && filePathCallback != null) {
            Uri[] uris = null;
            if (resultCode == RESULT_OK) {
                String picked = intent == null || intent.getDataString() == null ? cameraPhotoPath : intent.getDataString();
                if (picked != null) {
                    uris = new Uri[]{Uri.parse(picked)};
                }
            }
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        webView.saveState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        webView.restoreState(bundle);
    }
}
