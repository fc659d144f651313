/*
 * Starts the target activity with an explicit class intent each time the bound view is clicked; no
 * extras or flags are attached.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodPandaActivity;

public class FoodPandaLaunchListener implements View.OnClickListener {
    public final AppsActivity activity;

    public FoodPandaLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, FoodPandaActivity.class);
        activity.startActivity(intent);
    }
}
