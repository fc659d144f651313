/*
 * Click handler that starts FoodCloudActivity from the AppsActivity it holds, through an explicit
 * intent with no extras or flags and no result expected.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodCloudActivity;

public class FoodCloudLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public FoodCloudLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FoodCloudActivity.class);
        activity.startActivity(intent);
    }
}
