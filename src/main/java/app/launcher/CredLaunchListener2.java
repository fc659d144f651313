/*
 * Opens the target activity from the held activity whenever the bound view is clicked, using an
 * explicit intent built from the class.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CredActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class CredLaunchListener2 implements View.OnClickListener {
    public final AppsActivity activity;

    public CredLaunchListener2(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, CredActivity.class);
        activity.startActivity(intent);
    }
}
