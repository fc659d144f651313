/*
 * On click, hands an explicit intent for the target activity to the held activity's startActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PharmeasyActivity;

public class PharmeasyLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public PharmeasyLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, PharmeasyActivity.class);
        activity.startActivity(intent);
    }
}
