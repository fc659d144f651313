/*
 * Click handler that starts the target activity with an explicit intent, using the held activity
 * as both the context and the caller of startActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.espnActivity;

public class EspnLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public EspnLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, espnActivity.class);
        activity.startActivity(intent);
    }
}
