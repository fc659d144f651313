/*
 * Full-screen WebView that loads a video ad page. The constructor configures the WebView and
 * resets VideoActivity's static flags l to p. When the host activity's e is false, it schedules
 * LoadedCheckTask and StartedCheckTask after delays q and r. It then attaches a VideoJsBridge as
 * VideoCommunicator and loads the showVideo URL built from cacheId plus device and screen
 * parameters. A ten-second VideoTimeoutTask is scheduled in every case, and VideoCheckCallbackImpl
 * later sets completed.
 */
package app.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ayetstudios.publishersdk.VideoActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;

public class VideoAdView extends WebView implements View.OnTouchListener {

    public ApiConfig screenInfo;

    public VideoJsBridge jsBridge;
    public String cacheId;
    public VastTagFilter vastTagFilter;
    public Context context;
    /**
     * VideoCheckCallbackImpl compares this with "c" and "d" to choose between a RewardCallback and
     * a VideoCallback.
     */
    public String adType = "a";
    public String extraParam = "";
    public boolean touchEnabled = true;
    public boolean completed = false;

    public VideoAdView(Context context, ApiConfig screenInfo, String cacheId, String adType, String extraParam) {
        super(context);

        this.screenInfo = screenInfo;
        this.cacheId = cacheId;
        this.adType = adType;
        this.extraParam = extraParam;
        this.completed = false;

        this.context = this.getContext();

        // consume touch events while touchEnabled is set
        this.setOnTouchListener(this);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parms.setMargins(0, 0, 0, 0);
        this.setLayoutParams(parms);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setBackgroundColor(Color.BLACK);

        this.getSettings().setJavaScriptEnabled(true);
        this.setInitialScale(100);
        this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setBuiltInZoomControls(false);
        this.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.getSettings().setAllowFileAccess(true);
        // App cache limit of 8 * 1024 = 8192 bytes.
        this.getSettings().setAppCacheMaxSize(8 * 1024);
        this.getSettings().setAppCacheEnabled(true);
        this.getSettings().setUseWideViewPort(false);
        this.setWebViewClient(new WebViewClient());
        this.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.requestFocus(View.FOCUS_DOWN);

        // The static flags are reset before the check timers are scheduled, so the checks read
        // this ad's state rather than values left by an earlier ad.
        VideoActivity.l = false;
        VideoActivity.m = false;
        VideoActivity.n = false;
        VideoActivity.o = false;
        VideoActivity.p = false;

        vastTagFilter = new VastTagFilter();

        // Timers start only when the context is a VideoActivity whose e is still false; the
        // instanceof test backs the casts done inside the tasks.
        if (this.context != null && this.context instanceof VideoActivity && !((VideoActivity) this.context).e)
        {
            Timer mLoadedCheckTimer = new Timer();
            mLoadedCheckTimer.schedule(new LoadedCheckTask(vastTagFilter, this.context), VideoActivity.q);
            Timer mStartedCheckTimer = new Timer();
            mStartedCheckTimer.schedule(new StartedCheckTask(vastTagFilter, this.context), VideoActivity.r);
        }

        jsBridge = new VideoJsBridge(this.context, this, vastTagFilter);
        // Added before loadUrl so the first page load can call into jsBridge.
        this.addJavascriptInterface(jsBridge, "VideoCommunicator");

        String query = "https://www.ayetstudios.com/Video/showVideo/";

        Context activityContext = this.getContext();

        Log.d("VideoAdView", "(console) populateVideoAdView");

        String queryParams = buildQueryParams(getContext(), screenInfo);

        // A cacheId that is null or at most one character long skips loading and calls
        // jsBridge.onBack() at once.
        if (cacheId == null || cacheId.length() <= 1)
        {
            Log.d("VideoAdView", "Error  =>  Video cache id is null.");

            jsBridge.onBack();
        }
        else {
            query = query + cacheId + queryParams;
            this.loadUrl(query);
        }

        Timer mTimer = new Timer();
        // Scheduled even when no URL was loaded.
        mTimer.schedule(new VideoTimeoutTask(this, activityContext), 10 * 1000L);
    }

    /**
     * Builds "?", then the DeviceParams query string, then four URL-encoded screen values. For
     * example, a 1080x1920 portrait screen without a menu key adds
     * &screen_height=1920&screen_width=1080&is_landscape=false&has_permanent_menu_key=false. If
     * encoding throws, the string built so far is returned.
     */
    public final String buildQueryParams(Context context, ApiConfig screenInfo) {
        String query = "?";

        query += DeviceParams.getQueryString(context);

        try {
            query += "&screen_height=" + URLEncoder.encode(Integer.toString(screenInfo.screenSize.y), "UTF-8");
            query += "&screen_width=" + URLEncoder.encode(Integer.toString(screenInfo.screenSize.x), "UTF-8");
            query += "&is_landscape=" + URLEncoder.encode(Boolean.toString(screenInfo.isLandscape), "UTF-8");
            query += "&has_permanent_menu_key=" + URLEncoder.encode(Boolean.toString(screenInfo.hasPermanentMenuKey), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return query;
    }

    /**
     * Returning true consumes the event, so while touchEnabled is true the page gets no touches;
     * false passes them on to the WebView.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return touchEnabled;
    }
}
