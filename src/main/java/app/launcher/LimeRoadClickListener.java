/*
 * On a tap, starts the imported activity from the stored AppsActivity with an explicit intent that
 * carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.LimeRoadActivity;

public class LimeRoadClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public LimeRoadClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LimeRoadActivity.class);
        activity.startActivity(intent);
    }
}
