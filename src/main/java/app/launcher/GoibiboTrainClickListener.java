/*
 * Clicking the view opens GoibiboTrainActivity from the stored AppsActivity with a plain explicit
 * intent that carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GoibiboTrainActivity;

public class GoibiboTrainClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public GoibiboTrainClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Goibibo = new Intent(activity, GoibiboTrainActivity.class);
        activity.startActivity(Goibibo);
    }
}
