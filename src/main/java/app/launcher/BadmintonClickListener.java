/*
 * A tap opens the activity imported here with an explicit intent that has no extras or flags, so
 * the new screen sits on top of the apps screen.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BadmintonActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BadmintonClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public BadmintonClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BadmintonActivity.class);
        activity.startActivity(intent);
    }
}
