/*
 * Runnable that casts its stored context to VideoActivity and calls c() on it when run.
 */
package app.view;

import android.content.Context;

import com.ayetstudios.publishersdk.VideoActivity;

public class CloseVideoRunnable implements Runnable {

    public final Context context;

    public CloseVideoRunnable(VastTagFilter vastTagFilter, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ((VideoActivity) context).c();
    }
}
