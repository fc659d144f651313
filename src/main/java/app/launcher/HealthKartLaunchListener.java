/*
 * Opens HealthKartActivity from the held AppsActivity whenever the attached view is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HealthKartActivity;

public class HealthKartLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public HealthKartLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit class target means only this app's activity can handle the intent.
        Intent intent = new Intent(activity, HealthKartActivity.class);
        activity.startActivity(intent);
    }
}
