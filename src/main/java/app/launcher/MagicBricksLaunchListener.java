/*
 * Starts a single fixed activity when its view is clicked, building the explicit intent from the
 * AppsActivity passed in at construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MagicBricksActivity;

public class MagicBricksLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public MagicBricksLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MagicBricksActivity.class);
        activity.startActivity(intent);
    }
}
