/*
 * Opens the Quora screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.QuoraActivity;

public class QuoraClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public QuoraClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, QuoraActivity.class);
        activity.startActivity(i);
    }
}
