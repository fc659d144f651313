/*
 * A click launches UberEatsActivity from the held AppsActivity with an explicit intent carrying no
 * extras, placing it on the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.UberEatsActivity;

public class OpenUberEatsListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenUberEatsListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because the target is named by class, the intent goes directly to this app's activity.
        Intent jivaIntent = new Intent(activity, UberEatsActivity.class);
        activity.startActivity(jivaIntent);
    }
}
