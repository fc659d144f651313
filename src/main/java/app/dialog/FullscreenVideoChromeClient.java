/*
 * Web chrome client that puts a page's fullscreen video in place of the normal content and
 * restores it afterwards. onShowCustomView hides contentView, adds the supplied FrameLayout to
 * contentContainer and arranges to learn when playback ends; onHideCustomView reverses those steps
 * and clears the saved state. The end of playback reaches onHideCustomView through onCompletion
 * for a VideoView, or through an injected page script for a SurfaceView. contentView and
 * contentContainer must be set before the first fullscreen request, as the four-argument
 * constructor does.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.galmenia.aio.VideoEnabledWebView;
import com.galmenia.aio.Youtube2Activity;

import app.util.AppUtils;

public class FullscreenVideoChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public FullscreenListener fullscreenListener;
    public View contentView;
    public FrameLayout customViewLayout;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View loadingProgressView;
    public ViewGroup contentContainer;
    public VideoEnabledWebView webView;

    /**
     * True between a show and its matching hide; it stops onHideCustomView from running its steps
     * twice.
     */
    public boolean customViewShown;

    /**
     * Leaves every view null, so the fields must be assigned before any fullscreen request
     * arrives.
     */
    public FullscreenVideoChromeClient() {}

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only a FrameLayout can be shown; any other view is ignored and its callback is not kept.
        if (!(view instanceof FrameLayout)) return;
        FrameLayout videoLayout = (FrameLayout) view;
        // The focused child decides below how the end of playback is detected.
        View focusedChild = videoLayout.getFocusedChild();

        customViewShown = true;
        customViewLayout = videoLayout;
        customViewCallback = callback;


        contentView.setVisibility(View.INVISIBLE);

        contentContainer.addView(customViewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.setVisibility(View.VISIBLE);


        if (focusedChild instanceof VideoView) {
            VideoView video = (VideoView) focusedChild;
            video.setOnPreparedListener(this);
            video.setOnCompletionListener(this);
            video.setOnErrorListener(this);
        }
        else {
            WebView webView = this.webView;
            // The script needs JavaScript enabled. The _last variable keeps the ended listener
            // from being added twice to the same video element when fullscreen is entered again.
            if (webView != null && webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {
                // Script that reports the end of an HTML5 video back to the page's bridge
                String js = AppUtils.concat("javascript:var _ytrp_html5_video_last;",
                        "var _ytrp_html5_video = document.getElementsByTagName('video')[0];");
                js = AppUtils.concat(js, "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {");
                {
                    js = AppUtils.concat(js, "_ytrp_html5_video_last = _ytrp_html5_video;");
                    js = AppUtils.concat(js, "function _ytrp_html5_video_ended() {");
                    {
                        js = AppUtils.concat(js, "_VideoEnabledWebView.notifyVideoEnd();");
                    }
                    js = AppUtils.concat(js, "}");
                    js = AppUtils.concat(js, "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);");
                }
                js = AppUtils.concat(js, "}");
                this.webView.loadUrl(js);
            }
        }

        // The listener is cast to Youtube2Activity.FullscreenHandler, so any listener set here
        // must be of that type.
        if (fullscreenListener != null) {
            ((Youtube2Activity.FullscreenHandler) fullscreenListener).onFullscreenToggled(true);
        }
    }

    public interface FullscreenListener {
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored and the normal show path is used.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // Returns at once when nothing is shown, so a completion followed by a framework hide
        // removes the view only once.
        if (!customViewShown) return;

        contentContainer.setVisibility(View.INVISIBLE);
        contentContainer.removeView(customViewLayout);

        contentView.setVisibility(View.VISIBLE);

        if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
            customViewCallback.onCustomViewHidden();
        }

        // Clearing the state lets the next show start fresh.
        customViewShown = false;
        customViewLayout = null;
        customViewCallback = null;

        if (fullscreenListener != null) {
            ((Youtube2Activity.FullscreenHandler) fullscreenListener).onFullscreenToggled(false);
        }

    }


    @Override
    public View getVideoLoadingProgressView() {
        // The supplied view is made visible while the video loads; with none given, the platform
        // default is returned.
        if (loadingProgressView != null) {
            loadingProgressView.setVisibility(View.VISIBLE);
            return loadingProgressView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as not handled here.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Once the video is ready, the loading view is hidden.
        if (loadingProgressView != null) {
            loadingProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A finished VideoView takes the same exit path as a normal hide.
        onHideCustomView();
    }

    public FullscreenVideoChromeClient (View contentView, ViewGroup contentContainer, View loadingProgressView, VideoEnabledWebView webView) {
        this.contentView = contentView;
        this.contentContainer = contentContainer;
        this.loadingProgressView = loadingProgressView;
        this.webView = webView;

        customViewShown = false;
    }

}
