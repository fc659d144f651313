/*
 * Opens the Quikr screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.QuikrActivity;

public class QuikrClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public QuikrClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, QuikrActivity.class);
        activity.startActivity(i);
    }
}
