/*
 * On a click, launches JivaActivity from the held AppsActivity with a plain explicit intent,
 * adding it to the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.JivaActivity;

public class OpenJivaListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenJivaListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit class target means the intent goes straight to this app's activity without
        // resolution.
        Intent jivaIntent = new Intent(activity, JivaActivity.class);
        activity.startActivity(jivaIntent);
    }
}
