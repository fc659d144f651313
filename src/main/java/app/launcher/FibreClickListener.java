/*
 * Every click on its view starts the target activity from the held AppsActivity with an explicit
 * intent, and the listener keeps no other state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FibreActivity;

public class FibreClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public FibreClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent fibre = new Intent(activity, FibreActivity.class);
        activity.startActivity(fibre);
    }

}
