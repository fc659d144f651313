/*
 * Click listener that opens the target activity through an explicit class intent, started from the
 * held activity rather than from the clicked view's context.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SugarActivity;

public class SugarLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public SugarLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, SugarActivity.class);
        activity.startActivity(intent);
    }
}
