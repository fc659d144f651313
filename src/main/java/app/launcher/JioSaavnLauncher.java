/*
 * Click handler that starts JioSaavnActivity from the AppsActivity it holds, using an explicit
 * intent with no extras.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.JioSaavnActivity;

public class JioSaavnLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public JioSaavnLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, JioSaavnActivity.class);
        activity.startActivity(intent);
    }
}
