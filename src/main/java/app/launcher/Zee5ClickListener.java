/*
 * Opens the ZEE5 screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZEE5Activity;

public class Zee5ClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public Zee5ClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ZEE5Activity.class);
        activity.startActivity(i);
    }
}
