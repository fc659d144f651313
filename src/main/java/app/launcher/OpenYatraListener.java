/*
 * On a click, opens YatraActivity from the held AppsActivity with a plain explicit intent that
 * carries no extras, on top of the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.YatraActivity;

public class OpenYatraListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenYatraListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit class target, so the system performs no intent resolution.
        Intent jivaIntent = new Intent(activity, YatraActivity.class);
        activity.startActivity(jivaIntent);
    }
}
