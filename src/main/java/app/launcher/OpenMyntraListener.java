/*
 * A click launches MyntraActivity from the held AppsActivity through an explicit intent with no
 * extras, adding it on top of the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MyntraActivity;

public class OpenMyntraListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenMyntraListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Targeting the class directly sends the intent to this app's activity with no resolution
        // step.
        Intent jivaIntent = new Intent(activity, MyntraActivity.class);
        activity.startActivity(jivaIntent);
    }
}
