/*
 * Click listener that opens a single activity of this app by class, using the stored AppsActivity
 * as the context that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GoibiboActivity;

public class GoibiboLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public GoibiboLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GoibiboActivity.class);
        activity.startActivity(intent);
    }
}
