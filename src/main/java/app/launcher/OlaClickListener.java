/*
 * Opens the target activity from the stored AppsActivity using an explicit intent each time its
 * view is clicked, and holds no further state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OLAActivity;

public class OlaClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public OlaClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Ola = new Intent(activity, OLAActivity.class);
        activity.startActivity(Ola);
    }

}
