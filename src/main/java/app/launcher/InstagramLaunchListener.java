/*
 * Click handler that opens one activity of this app through an explicit intent from the held
 * AppsActivity; the target receives nothing but its class.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.InstagramActivity;

public class InstagramLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public InstagramLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InstagramActivity.class);
        activity.startActivity(intent);
    }
}
