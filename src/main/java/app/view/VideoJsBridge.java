package app.view;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The "VideoCommunicator" object of the video page; onBack closes the video screen.
 */
public class VideoJsBridge {

    public final Context context;
    public final VideoAdView videoAdView;
    public final VastTagFilter vastTagFilter;

    public VideoJsBridge(Context context, VideoAdView videoAdView, VastTagFilter vastTagFilter) {
        this.context = context;
        this.videoAdView = videoAdView;
        this.vastTagFilter = vastTagFilter;
    }

    @JavascriptInterface
    public void onBack() {
        ((Activity) context).runOnUiThread(new CloseVideoRunnable(vastTagFilter, context));
    }
}
