/*
 * Timer task that checks the static VideoActivity.m flag when it fires. If the flag is still false
 * and the activity's e flag is not set, it sets e and posts c() to the activity's UI thread.
 */
package app.view;

import android.content.Context;
import android.util.Log;

import com.ayetstudios.publishersdk.VideoActivity;

import java.util.TimerTask;

public class StartedCheckTask extends TimerTask {

    public final Context context;

    public StartedCheckTask(VastTagFilter vastTagFilter, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // close the video activity if the video has not started in time
        if (!VideoActivity.m)
        {
            Log.d("VideoUtil", "(console) isStarted check");

            // If e is already set, this task or LoadedCheckTask has already queued c(), so nothing
            // more is posted.
            if (((VideoActivity) context).e)
            {
                return;
            }

            ((VideoActivity) context).e = true;

            ((VideoActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((VideoActivity) context).c();
                }
            });
        }
    }
}
