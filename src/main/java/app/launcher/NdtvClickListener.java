/*
 * Click handler that opens one fixed activity via an explicit intent started from the AppsActivity
 * it stores.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.NDTVActivity;

public class NdtvClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public NdtvClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, NDTVActivity.class);
        activity.startActivity(i);
    }
}
