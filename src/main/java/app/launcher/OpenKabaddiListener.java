/*
 * A click opens KabaddiActivity from the held AppsActivity through an explicit intent with no
 * extras, placing it on the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.KabaddiActivity;

public class OpenKabaddiListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenKabaddiListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Despite the variable's name, this intent targets KabaddiActivity.
        Intent settingsIntent = new Intent(activity, KabaddiActivity.class);
        activity.startActivity(settingsIntent);

    }
}
