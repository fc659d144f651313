/*
 * Starts the target activity from the stored AppsActivity through an explicit intent each time the
 * attached view is clicked; the activity is its only state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AjioActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AjioClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public AjioClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Ajio = new Intent(activity, AjioActivity.class);
        activity.startActivity(Ajio);
    }

}
