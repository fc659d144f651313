/*
 * Each click on the attached view opens the target activity from the held AppsActivity with an
 * explicit intent; no other state is kept.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MobikwikActivity;

public class MobikwikClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public MobikwikClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mobikwik = new Intent(activity, MobikwikActivity.class);

        activity.startActivity(mobikwik);
    }

}
