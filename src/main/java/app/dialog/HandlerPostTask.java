/*
 * Timer task that posts the stored runnable to the stored handler on each run, so the work runs on
 * that handler's thread instead of the timer thread.
 */
package app.dialog;

import android.os.Handler;

import com.galmenia.aio.MainActivity;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable runnable;

    public HandlerPostTask(MainActivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    public void run() {
        handler.post(runnable);
    }
};
