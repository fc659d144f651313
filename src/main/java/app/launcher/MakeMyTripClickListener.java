/*
 * Responds to a tap by starting the imported activity from the stored AppsActivity with an
 * explicit intent that has no extras.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MakeMyTripActivity;

public class MakeMyTripClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public MakeMyTripClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MakeMyTripActivity.class);
        activity.startActivity(intent);
    }
}
