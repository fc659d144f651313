/*
 * On click, starts one activity of this app by class, using the AppsActivity given at construction
 * as the context, and passes no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TheBodyShapeActivity;

public class TheBodyShapeLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public TheBodyShapeLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TheBodyShapeActivity.class);
        activity.startActivity(intent);
    }
}
