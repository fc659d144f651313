/*
 * Launches the target activity from the given AppsActivity with an explicit intent whenever the
 * view this listener is set on is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BBCActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BbcClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public BbcClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent BBCActivity = new Intent(activity, BBCActivity.class);
        activity.startActivity(BBCActivity);
    }

}
