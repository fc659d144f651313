/*
 * Opens CricbuzzActivity from the held AppsActivity whenever the attached view is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CricbuzzActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class CricbuzzLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public CricbuzzLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starting from the activity rather than its application context keeps the new screen in
        // the same task.
        Intent intent = new Intent(activity, CricbuzzActivity.class);
        activity.startActivity(intent);
    }
}
