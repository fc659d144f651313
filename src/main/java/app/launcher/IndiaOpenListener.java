/*
 * A click on the bound view opens Indiactivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.Indiactivity;

public class IndiaOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public IndiaOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the activity context, so no new-task flag is needed; no flags or extras are
        // set.
        Intent intent = new Intent(this.activity, Indiactivity.class);
        this.activity.startActivity(intent);

    }
}
