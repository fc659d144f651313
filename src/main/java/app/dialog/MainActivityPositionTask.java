package app.dialog;

import android.os.Handler;

import com.galmenia.aio.MainActivity;

import java.util.TimerTask;

/**
 * Timer task that hands the runnable to the handler instead of running it on the timer thread.
 */
public class MainActivityPositionTask extends TimerTask {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable runnable;

    public MainActivityPositionTask(MainActivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
