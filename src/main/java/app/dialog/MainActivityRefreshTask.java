/*
 * Schedules the given Runnable onto a Handler's thread each time a java.util.Timer fires this
 * task.
 */
package app.dialog;

import android.os.Handler;

import com.galmenia.aio.MainActivity;

import java.util.TimerTask;

public class MainActivityRefreshTask extends TimerTask {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable task;


    public MainActivityRefreshTask(MainActivity activity, Handler handler, Runnable task) {
        this.activity = activity;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        // Timer tasks run on the Timer's own background thread, so posting to the handler makes
        // the Runnable run on the handler's looper thread instead.
        handler.post(task);
    }
}
