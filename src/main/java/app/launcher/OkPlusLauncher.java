/*
 * Click handler that starts OkPlusActivity with an explicit intent built from the AppsActivity
 * passed in at construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OkPlusActivity;

public class OkPlusLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public OkPlusLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OkPlusActivity.class);
        activity.startActivity(intent);
    }
}
