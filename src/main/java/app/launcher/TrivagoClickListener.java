/*
 * Clicking the view opens TrivagoActivity from the stored AppsActivity with a plain explicit
 * intent that carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TrivagoActivity;

public class TrivagoClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public TrivagoClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent trivago = new Intent(activity, TrivagoActivity.class);
        activity.startActivity(trivago);
    }
}
