/*
 * Click handler that starts a single fixed activity through an explicit intent created from the
 * stored AppsActivity, with no extras added.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SnapdealActivity;

public class SnapdealLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public SnapdealLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SnapdealActivity.class);
        activity.startActivity(intent);
    }
}
