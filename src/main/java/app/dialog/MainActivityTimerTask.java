/*
 * TimerTask whose every run posts the stored Runnable to the stored Handler, so work fired from
 * the Timer's background thread executes on the Handler's thread instead.
 */
package app.dialog;

import android.os.Handler;

import com.galmenia.aio.MainActivity;

import java.util.TimerTask;

public class MainActivityTimerTask extends TimerTask {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable runnable;

    public MainActivityTimerTask(MainActivity mainActivity,
                                 Handler handler,
                                 Runnable runnable){
        super();
        activity = mainActivity;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
