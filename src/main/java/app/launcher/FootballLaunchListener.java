/*
 * Click handler that starts one fixed activity through an explicit intent created from the held
 * AppsActivity, adding no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FootballActivity;

public class FootballLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public FootballLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FootballActivity.class);
        activity.startActivity(intent);
    }
}
