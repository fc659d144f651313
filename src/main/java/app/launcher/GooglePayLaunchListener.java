/*
 * Opens GooglePayActivity from the held AppsActivity when the attached view is clicked.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GooglePayActivity;

public class GooglePayLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public GooglePayLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit class target means only this app's activity can handle the intent.
        Intent intent = new Intent(activity, GooglePayActivity.class);
        activity.startActivity(intent);
    }
}
