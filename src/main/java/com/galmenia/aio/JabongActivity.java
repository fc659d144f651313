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
import app.dialog.JabongCancelListener;
import app.dialog.JabongDownloadListener;

public class JabongActivity extends AppCompatActivity {
    public WebView webView;
    public String photoPath;
    public ProgressBar progressBar;
    public ValueCallback<Uri[]> fileChooserCallback;
    public long timeoutMillis = 300000L;
    public boolean timeoutReached;

    public static void showDownloadDialog(JabongActivity activity, String url, String userAgent, String contentDisposition, String mimetype) {
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Download");
        builder.setMessage(AppUtils.concatTwo("Do you want to download", filename));
        JabongDownloadListener jabongDownloadListener = new JabongDownloadListener(activity, url, userAgent, filename);
        builder.setPositiveButton("Yes", jabongDownloadListener);
        JabongCancelListener jabongCancelListener = new JabongCancelListener(activity);
        builder.setNegativeButton("Cancel", jabongCancelListener);
        builder.create().show();
    }


    public static File createImageFile(JabongActivity activity) throws IOException {

        String imageFileName = AppUtils.concatThreeStrings("JPEG_", AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", externalStoragePublicDirectory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || this.fileChooserCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri[] results = null;
        if (RESULT_OK == resultCode) {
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
        this.fileChooserCallback.onReceiveValue(results);
        this.fileChooserCallback = null;
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        CountDownTimer countDownTimer = new CountDownTimer(this.timeoutMillis, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                JabongActivity.this.timeoutReached = true;
            }
        };
        countDownTimer.start();
        UnityAds.initialize(getApplicationContext(),getString(R.string.UnityGameID),false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        this.webView = (WebView) findViewById(R.id.webview);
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
        this.webView.loadUrl("https://passport.alibaba.com/icbu_login.htm?spm=a2700.8293689.scGlobalHomeHeader.6.47f667afxQVBGy&tracelog=hd_signin");
        WebView webView = this.webView;
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    JabongActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(JabongActivity.this, "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(JabongActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    JabongActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroiRide", e.toString());
                    Toast.makeText(JabongActivity.this, "No Activity Found....", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(JabongActivity.this, "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }

            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                JabongActivity.this.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(JabongActivity.this.webView, true);
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    view.stopLoading();
                } catch (Exception e) {
                }
                if (view.canGoBack()) {
                    view.goBack();
                }
                view.loadUrl("about:blank");
                AlertDialog dialog = new AlertDialog.Builder(JabongActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        JabongActivity.this.finish();

                        Intent i = new Intent(JabongActivity.this, MainActivity.class);
                        //set the new task and clear flags

                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                });
                dialog.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        this.webView.setWebChromeClient(new WebChromeDelegate(this));
        if (savedInstanceState == null) {
            this.webView.post(new Runnable() {
                public void run() {
                    JabongActivity.this.webView.loadUrl("https://passport.alibaba.com/icbu_login.htm?spm=a2700.8293689.scGlobalHomeHeader.6.47f667afxQVBGy&tracelog=hd_signin");
                }
            });
        }
        this.webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(final String url, String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
                if (Build.VERSION.SDK_INT < 23) {
                    Log.v("AndroiRide", "Permission Granted");
                    JabongActivity.showDownloadDialog(JabongActivity.this, url, userAgent, contentDisposition, mimetype);
                    return;
                }
                if (JabongActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Log.v("AndroiRide", "Permission Granted");
                    JabongActivity.showDownloadDialog(JabongActivity.this, url, userAgent, contentDisposition, mimetype);
                    return;
                }
                Log.v("AndroiRide", "Permission revoked");
                ActivityCompat.requestPermissions(JabongActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        });
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        this.webView.saveState(outstate);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }



    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int savedSystemUiVisibility;

        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.savedSystemUiVisibility = JabongActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            JabongActivity.this.setRequestedOrientation(0);
            this.customViewCallback = callback;
            AppUtils.addSizedView(-1, -1, (FrameLayout) JabongActivity.this.getWindow().getDecorView(), this.customView);
            JabongActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onHideCustomView() {
            ((FrameLayout) JabongActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            JabongActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
            JabongActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(JabongActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (JabongActivity.this.fileChooserCallback != null) {
                JabongActivity.this.fileChooserCallback.onReceiveValue(null);
            }
            JabongActivity.this.fileChooserCallback = filePathCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (takePictureIntent.resolveActivity(JabongActivity.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = JabongActivity.createImageFile(JabongActivity.this);
                    takePictureIntent.putExtra("PhotoPath", JabongActivity.this.photoPath);
                } catch (IOException e) {
                }
                if (photoFile != null) {
                    JabongActivity.this.photoPath = AppUtils.appendFilePath(photoFile, AppUtils.newBuilderWith("file:"));
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(JabongActivity.this, getPackageName() + ".fileprovider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            Intent contentSelectionIntent = AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT", "android.intent.category.OPENABLE", "image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER", "android.intent.extra.INTENT", contentSelectionIntent, "android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            JabongActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }

        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= 23) {
                int permissionCamera = JabongActivity.this.checkSelfPermission("android.permission.CAMERA");
                ArrayList<String> listPermissionsNeeded = new ArrayList<>();
                if (permissionCamera != 0) {
                    listPermissionsNeeded.add("android.permission.CAMERA");
                }
                if (!listPermissionsNeeded.isEmpty()) {
                    JabongActivity.this.requestPermissions(listPermissionsNeeded.toArray(new String[0]), 111);
                }
            }
            super.onPermissionRequest(request);
        }
    }
}
