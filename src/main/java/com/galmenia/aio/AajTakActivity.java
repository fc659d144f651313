/*
 * Wraps one fixed start page in a full-screen WebView: ordinary web links load inside the view,
 * while other URL schemes, and PDF links among them, go to outside apps through VIEW intents.
 * onCreate does all the wiring in one pass. It starts the Unity Ads SDK, configures the WebView,
 * installs a WebViewClient, GeoChromeClient and a download listener, and asks for location
 * permission. For file uploads, CustomViewChromeClient.onShowFileChooser parks the page's callback
 * in filePathCallback and starts a chooser with request code 1. onActivityResult later delivers
 * the picked or captured URI to that callback and clears it. Back presses walk the WebView history
 * before they reach the activity.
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
import android.media.MediaPlayer;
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
import app.dialog.AajTakCancelListener;
import app.dialog.AajTakDownloadListener;

public class AajTakActivity extends AppCompatActivity{
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Pending upload callback from the page. It is set in onShowFileChooser and consumed in
     * onActivityResult; null means no upload is waiting.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * A "file:"-style path to the temp image created for a camera capture. onActivityResult falls
     * back to it when the result carries no data string.
     */
    public String cameraPhotoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        // Only the chooser's request code 1 with a waiting callback is handled here; every other
        // result, or a stray result with no callback, goes to the base class.
        if(requestCode!=1||filePathCallback==null){
            super.onActivityResult(requestCode,resultCode,intent);
            return;
        }
        // Stays null for a cancelled or failed result, so the page is told that no file was
        // chosen.
        Uri[]results=null;
        if(resultCode==RESULT_OK){
            // A camera capture writes to its output URI and usually returns no data string, so the
            // stored camera path is used instead; a gallery pick returns its URI as the data
            // string and takes the else branch.
            if(intent==null||intent.getDataString()==null){
                if(cameraPhotoPath!=null){
                    results=new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            }else{
                String dataString=intent.getDataString();
                if(dataString!=null){
                    results=new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Delivered once and then cleared, so the next onShowFileChooser finds no pending callback
        // to cancel.
        filePathCallback.onReceiveValue(results);
        filePathCallback=null;
    }

    @Override
    public void onBackPressed(){
        // Example: with two pages in history, the first back press returns to the earlier page,
        // and only a press with no history left reaches the activity.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // The listener's only action is to load the "video" placement again after each ad
        // finishes, so another ad can be prepared; errors, readiness and start are ignored.
        UnityAds.initialize(getApplicationContext(),getString(R.string.UnityGameID),false);
        UnityAds.setListener(new IUnityAdsListener(){
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,String message){
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState){
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsReady(String placementId){
            }

            @Override
            public void onUnityAdsStart(String placementId){
            }
        });
        // The action bar is hidden only when the theme provides one, which avoids a null
        // dereference.
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        MediaPlayer.create(getApplicationContext(),R.raw.cc);
        webView=(WebView)findViewById(R.id.webview);
        webView.setBackgroundColor(0);
        progressBar=(ProgressBar)findViewById(R.id.progressbar);
        webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Shown until onPageCommitVisible hides it; nothing in this class makes it visible again,
        // so it covers only the first load.
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(2);
        webView.setLayerType(2,null);
        // Starts a load before the client below is installed, so this first navigation runs
        // without that client's URL handling.
        webView.loadUrl("https://aajtak.intoday.in/");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageCommitVisible(WebView webview,String url){
                super.onPageCommitVisible(webview,url);
                // Hides the spinner as soon as the new page's content is first drawn, which is
                // before all of its resources have finished loading.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webview,String url,Bitmap favicon){
                // Third-party cookies are switched on for the activity's webView field right
                // before each navigation starts.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
                super.onPageStarted(webview,url,favicon);
            }

            @Override
            public void onReceivedError(WebView webview,int errorCode,String description,String failingUrl){
                try{
                    webview.stopLoading();
                }catch(Exception ignored){
                }
                if(webview.canGoBack()){
                    webview.goBack();
                }
                webview.loadUrl("about:blank");
                AlertDialog dialog=new AlertDialog.Builder(AajTakActivity.this).create();
                dialog.setTitle("No network connection");
                dialog.setMessage("Enable mobile data connection to access this...");
                dialog.setButton(-1,"Ok",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialoginterface,int which){
                        finish();
                        Intent intent=new Intent(AajTakActivity.this,MainActivity.class);
                        intent.addFlags(1344307200);
                        startActivity(intent);
                    }
                });
                dialog.show();
                super.onReceivedError(webview,errorCode,description,failingUrl);
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview,WebResourceRequest webresourcerequest){
                String url;
                url=webresourcerequest.getUrl().toString();
                if(URLUtil.isNetworkUrl(url)){
                    return false;
                }else{
                    try{
                        Intent intent=new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch(ActivityNotFoundException activitynotfoundexception){
                        Log.e("AndroiRide",activitynotfoundexception.toString());
                        Toast.makeText(AajTakActivity.this,"No Activity Found",Toast.LENGTH_SHORT).show();
                    }
                    if(url.contains(".pdf")){
                        Intent pdfIntent=new Intent("android.intent.action.VIEW");
                        pdfIntent.setDataAndType(Uri.parse(url),"application/pdf");
                        try{
                            webview.getContext().startActivity(pdfIntent);
                        }catch(ActivityNotFoundException activitynotfoundexception){
                            Toast.makeText(AajTakActivity.this,"No pdf view installed",Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview,String url){
                if(URLUtil.isNetworkUrl(url))
                    return false;
                try{
                    Intent intent=new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }catch(ActivityNotFoundException activitynotfoundexception){
                    Log.e("AndroiRide",activitynotfoundexception.toString());
                    Toast.makeText(AajTakActivity.this,"No Activity Found....",Toast.LENGTH_SHORT).show();
                }
                if(url.contains(".pdf")){
                    Intent pdfIntent=new Intent("android.intent.action.VIEW");
                    pdfIntent.setDataAndType(Uri.parse(url),"application/pdf");
                    try{
                        webview.getContext().startActivity(pdfIntent);
                    }catch(ActivityNotFoundException pdfnotfoundexception){
                        Toast.makeText(AajTakActivity.this,"No pdf view installed",Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new GeoChromeClient(this));
        // On a fresh start the page is loaded after onCreate returns. On recreation the WebView
        // state restored in onRestoreInstanceState supplies the page instead.
        if(savedInstanceState==null){
            webView.post(new Runnable(){
                @Override
                public void run(){
                    webView.loadUrl("https://aajtak.intoday.in/");
                }
            });
        }
        webView.setDownloadListener(new DownloadListener(){
            @Override
            public void onDownloadStart(String url,String userAgent,String contentDisposition,String mimeType,long contentLength){
                // From API 23 the storage permission is checked at run time. When it is missing,
                // it is requested with code 1 and no dialog is shown for this download. Below 23
                // the permission comes with installation, so the dialog opens at once.
                if(Build.VERSION.SDK_INT>=23){
                    if(checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")==PackageManager.PERMISSION_GRANTED){
                        Log.v("AndroiRide","Permission Granted");
                        showDownloadDialog(AajTakActivity.this,url,userAgent,contentDisposition,mimeType);
                    }else{
                        Log.v("AndroiRide","Permission revoked");
                        String permission="android.permission.WRITE_EXTERNAL_STORAGE";
                        String permissions[]={permission};
                        ActivityCompat.requestPermissions(AajTakActivity.this,permissions,1);
                    }
                }else{
                    Log.v("AndroiRide","Permission Granted");
                    showDownloadDialog(AajTakActivity.this,url,userAgent,contentDisposition,mimeType);
                }
            }
        });
        // Asked on every creation with code 100; the answer is not used, because
        // onRequestPermissionsResult is empty.
        ActivityCompat.requestPermissions(this,new String[]{"android.permission.ACCESS_FINE_LOCATION"},100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[],int grantResults[]){
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle){
        super.onRestoreInstanceState(bundle);
        // Restores the back-forward list saved in onSaveInstanceState, so the page and its history
        // survive a rotation or process recreation.
        webView.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle){
        super.onSaveInstanceState(bundle);
        // Writes the WebView's history into the same bundle that onRestoreInstanceState reads.
        webView.saveState(bundle);
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Chrome callbacks for fullscreen video, camera permission and image uploads. The fields at
     * the end hold the fullscreen view, its callback and the UI flags that were in effect before
     * it appeared.
     */
    public class CustomViewChromeClient extends WebChromeClient{

        @Override
        public Bitmap getDefaultVideoPoster(){
            Bitmap bitmap;
            // A poster bitmap, decoded from a fixed resource id, is returned only while a custom
            // view is showing; otherwise null.
            if(customView==null){
                bitmap=null;
            }else{
                bitmap=BitmapFactory.decodeResource(getApplicationContext().getResources(),2130837573);
            }
            return bitmap;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView(){
            ((FrameLayout)getWindow().getDecorView()).removeView(customView);
            // Must come after the view is removed from the decor view. It then restores the UI
            // flags saved in onShowCustomView, resets the orientation, and tells the WebView
            // through the callback that fullscreen has ended.
            customView=null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(1);
            customViewCallback.onCustomViewHidden();
            customViewCallback=null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionrequest){
            // On API 23 and later, camera access is requested with code 111 when it is not
            // granted. The web request itself is always passed on to the base class.
            if(Build.VERSION.SDK_INT>=23){
                int cameraPermission=checkSelfPermission("android.permission.CAMERA");
                ArrayList<String> missingPermissions=new ArrayList<>();
                if(cameraPermission!=0){
                    missingPermissions.add("android.permission.CAMERA");
                }
                if(!missingPermissions.isEmpty()){
                    requestPermissions(missingPermissions.toArray(new String[0]),111);
                }
            }
            super.onPermissionRequest(permissionrequest);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view,CustomViewCallback customviewcallback){
            // A second show request while a view is already showing hides the current one instead.
            // Otherwise the current UI flags are saved first, so that onHideCustomView can put
            // them back.
            if(customView!=null){
                onHideCustomView();
            }else{
                customView=view;
                originalSystemUiVisibility=getWindow().getDecorView().getSystemUiVisibility();
                setRequestedOrientation(0);
                customViewCallback=customviewcallback;
                AppUtils.addSizedView(-1,-1,(FrameLayout)getWindow().getDecorView(),customView);
                getWindow().getDecorView().setSystemUiVisibility(0xf06);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webview,ValueCallback<Uri[]> valuecallback,FileChooserParams filechooserparams){
            Intent intent;
            Intent intent1;
            Intent intent2;
            // Any earlier pending callback is first answered with null, so an old upload is closed
            // before the new one replaces it.
            if(AajTakActivity.this.filePathCallback!=null){
                AajTakActivity.this.filePathCallback.onReceiveValue(null);
            }
            AajTakActivity.this.filePathCallback=valuecallback;
            // offer a camera capture next to the image picker
            intent=new Intent("android.media.action.IMAGE_CAPTURE");
            if(intent.resolveActivity(getPackageManager())==null){
            }else{
                File file=null;
                try{
                    // If the temp file cannot be created, file stays null and the camera intent is
                    // dropped below, leaving only the gallery picker.
                    file=AajTakActivity.createImageFile(AajTakActivity.this);
                    intent.putExtra("PhotoPath",AajTakActivity.this.cameraPhotoPath);
                }catch(IOException ioexception){
                }
                if(file!=null){
                    AajTakActivity.this.cameraPhotoPath=AppUtils.appendFilePath(file,AppUtils.newBuilderWith("file:"));
                    // The output URI comes from FileProvider with authority package name plus
                    // ".fileprovider"; that authority must match a provider declared for this app.
                    intent.putExtra("output",FileProvider.getUriForFile(AajTakActivity.this, getPackageName() + ".fileprovider", file));
                }else{
                    intent=null;
                }
            }
            intent1=AppUtils.createCategorizedIntent("android.intent.action.GET_CONTENT","android.intent.category.OPENABLE","image/*");
            intent2=AppUtils.buildIntentWithExtras("android.intent.action.CHOOSER","android.intent.extra.INTENT",intent1,"android.intent.extra.TITLE","Image Chooser");
            // The chooser wraps an image GET_CONTENT intent, with the camera intent offered beside
            // it when one exists.
            if(intent!=null){
                intent2.putExtra("android.intent.extra.INITIAL_INTENTS",new Intent[]{intent});
            }else{
                intent2.putExtra("android.intent.extra.INITIAL_INTENTS",new Intent[0]);
            }
            // Request code 1 is the only code onActivityResult handles. Returning true tells the
            // WebView that this client will answer the callback.
            startActivityForResult(intent2,1);
            return true;
        }

        public int originalSystemUiVisibility;
        public View customView;
        public CustomViewCallback customViewCallback;
    }
    /**
     * The file name is guessed from the URL, the Content-Disposition header and the MIME type;
     * mimeType is used for nothing else. "Yes" passes the URL, user agent and that name to
     * AajTakDownloadListener, and "Cancel" goes to AajTakCancelListener.
     */
    public static void showDownloadDialog(AajTakActivity aajtakactivity,String url,String userAgent,String contentDisposition,String mimeType){
        String fileName=URLUtil.guessFileName(url,contentDisposition,mimeType);
        AlertDialog.Builder builder=new AlertDialog.Builder(aajtakactivity);
        builder.setTitle("Download");
        String message =AppUtils.concatTwo("Do you want to download",fileName);
        builder.setMessage(message);
        AajTakDownloadListener aajtakdownloadlistener=new AajTakDownloadListener(aajtakactivity,url,userAgent,fileName);
        builder.setPositiveButton("Yes",aajtakdownloadlistener);
        AajTakCancelListener aajtakcancellistener=new AajTakCancelListener(aajtakactivity);
        builder.setNegativeButton("Cancel",aajtakcancellistener);
        builder.create().show();
    }
    /**
     * The prefix is "JPEG_", the current time in yyyyMMdd_HHmmss form, then "_". createTempFile
     * adds a unique part before ".jpg" in the public Pictures directory. It throws IOException
     * when the file cannot be made, and onShowFileChooser catches that.
     */
    public static File createImageFile(AajTakActivity aajtakactivity) throws IOException{
        String prefix=AppUtils.concatThreeStrings("JPEG_",AppUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss")),"_");
        return File.createTempFile(prefix,".jpg",Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
}
