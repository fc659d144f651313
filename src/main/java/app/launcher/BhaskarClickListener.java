/*
 * Opens the Bhaskar screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BhaskarActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BhaskarClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public BhaskarClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, BhaskarActivity.class);
        activity.startActivity(i);
    }
}
