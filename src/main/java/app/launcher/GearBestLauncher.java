/*
 * Click handler that starts GearBestActivity with an explicit intent built from the AppsActivity
 * it holds, and does nothing else.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GearBestActivity;

public class GearBestLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public GearBestLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GearBestActivity.class);
        activity.startActivity(intent);
    }
}
