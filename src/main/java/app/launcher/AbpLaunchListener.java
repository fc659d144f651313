/*
 * Opens ABPActivity, starting it from the held AppsActivity, whenever the view this listener is
 * attached to is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.ABPActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AbpLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public AbpLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit intent names the target class, so no other app can answer it.
        Intent intent = new Intent(activity, ABPActivity.class);
        activity.startActivity(intent);
    }
}
