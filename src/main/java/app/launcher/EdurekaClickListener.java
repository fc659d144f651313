/*
 * Each click on the attached view starts the target activity from the stored AppsActivity using an
 * explicit intent; there is no other state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.EdurekaActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class EdurekaClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public EdurekaClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent edu = new Intent(activity, EdurekaActivity.class);
        activity.startActivity(edu);
    }

}
