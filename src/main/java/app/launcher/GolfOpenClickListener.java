/*
 * Click handler that opens GolfActivity from the AppsActivity passed in, using a plain explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GolfActivity;

public class GolfOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public GolfOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, GolfActivity.class);
        activity.startActivity(intent);
    }
}
