/*
 * Runs on a Timer thread and posts the stored runnable to the handler, so the runnable itself
 * executes on the thread of that handler's looper rather than on the timer thread.
 */
package app.dialog;

import android.os.Handler;

import com.galmenia.aio.MainActivity;

import java.util.TimerTask;

public class PostTimerTask extends TimerTask {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable runnable;

    public PostTimerTask(MainActivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(this.runnable);
    }
}
