/*
 * Click handler that starts ExpediaActivity with an explicit intent built from the AppsActivity it
 * was created with; it keeps no other state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ExpediaActivity;

public class ExpediaLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public ExpediaLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExpediaActivity.class);
        activity.startActivity(intent);
    }
}
