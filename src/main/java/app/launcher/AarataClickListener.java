/*
 * Click handler that opens one fixed activity from the held AppsActivity, which serves as both the
 * intent's context and the launcher.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.ArataActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AarataClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public AarataClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent names the target class directly, so no intent filter is needed to
        // resolve it.
        Intent i = new Intent(activity, ArataActivity.class);
        activity.startActivity(i);
    }
}
