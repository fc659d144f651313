/*
 * Click handler that starts MedlifeActivity with an explicit intent built from the AppsActivity it
 * was given.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MedlifeActivity;

public class MedlifeLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public MedlifeLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MedlifeActivity.class);
        activity.startActivity(intent);
    }
}
