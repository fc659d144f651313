/*
 * Opens the Banggood screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BanggoodActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BanggoodClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public BanggoodClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, BanggoodActivity.class);
        activity.startActivity(i);
    }
}
