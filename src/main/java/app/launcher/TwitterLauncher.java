/*
 * Click handler that starts TwitterActivity with an explicit intent built from the AppsActivity it
 * holds.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TwitterActivity;

public class TwitterLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public TwitterLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TwitterActivity.class);
        activity.startActivity(intent);
    }
}
