/*
 * Starts the target activity from the held activity through an explicit intent, with no flags or
 * extras, whenever the bound view is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TOIActivity;

public class ToiLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public ToiLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, TOIActivity.class);
        activity.startActivity(intent);
    }
}
