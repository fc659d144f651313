/*
 * On click, builds an explicit intent for a single activity of this app and starts it from the
 * held AppsActivity, with no flags or extras.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HousingActivity;

public class HousingLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public HousingLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HousingActivity.class);
        activity.startActivity(intent);
    }
}
