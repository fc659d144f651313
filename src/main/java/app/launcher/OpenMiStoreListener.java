/*
 * On a click, starts MiStoreActivity from the held AppsActivity with an explicit intent carrying
 * no extras, on top of the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MiStoreActivity;

public class OpenMiStoreListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenMiStoreListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is named by class, so the system does not need to resolve the intent.
        Intent jivaIntent = new Intent(activity, MiStoreActivity.class);
        activity.startActivity(jivaIntent);
    }
}
