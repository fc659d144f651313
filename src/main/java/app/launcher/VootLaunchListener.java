/*
 * Opens VootActivity from the held AppsActivity whenever the attached view is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.VootActivity;

public class VootLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public VootLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit class target bypasses intent resolution, so no chooser appears.
        Intent intent = new Intent(activity, VootActivity.class);
        activity.startActivity(intent);
    }
}
