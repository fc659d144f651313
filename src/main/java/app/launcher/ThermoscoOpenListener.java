/*
 * A click on the bound view opens ThemomscoActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ThemomscoActivity;

public class ThermoscoOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public ThermoscoOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the activity context, so no new-task flag is needed; no flags or extras are
        // set.
        Intent intent = new Intent(this.activity, ThemomscoActivity.class);
        this.activity.startActivity(intent);

    }
}
