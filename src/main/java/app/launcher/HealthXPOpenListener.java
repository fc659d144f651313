/*
 * Click handler that starts the target activity from the stored AppsActivity whenever its view is
 * clicked, without reading the view.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HealthXPActivity;

public class HealthXPOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public HealthXPOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HealthXPActivity.class);
        activity.startActivity(intent);
    }
}
