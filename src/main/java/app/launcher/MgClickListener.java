/*
 * Starts one fixed activity on each tap of its view, building the intent from the stored activity
 * and launching it from there.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MGActivity;

public class MgClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public MgClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MGActivity.class);
        activity.startActivity(intent);
    }
}
