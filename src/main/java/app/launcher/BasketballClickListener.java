/*
 * Opens the basketball screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BasketballActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BasketballClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public BasketballClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, BasketballActivity.class);
        activity.startActivity(i);
    }
}
