/*
 * Timer task that VideoAdView schedules ten seconds after it is built. When it fires, it posts a
 * Runnable to the activity's UI thread that only writes a log line.
 */
package app.view;

import android.content.Context;
import android.util.Log;

import com.ayetstudios.publishersdk.VideoActivity;

import java.util.TimerTask;

public class VideoTimeoutTask extends TimerTask {

    public final VideoAdView videoAdView;
    public final Context context;

    public VideoTimeoutTask(VideoAdView videoAdView, Context context) {
        this.videoAdView = videoAdView;
        this.context = context;
    }

    @Override
    public void run() {
        ((VideoActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("VideoAdView", "(console) TimerTask triggered");
            }
        });
    }
}
