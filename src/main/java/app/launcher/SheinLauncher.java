/*
 * Click handler that starts SheinActivity with an explicit intent built from the AppsActivity it
 * was constructed with.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SheinActivity;

public class SheinLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public SheinLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SheinActivity.class);
        activity.startActivity(intent);
    }
};
