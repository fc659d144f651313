/*
 * Click listener that launches one fixed activity from the AppsActivity it keeps. The activity is
 * kept so each click can build and start the intent.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.LinkedInActivity;

public class LinkedInClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public LinkedInClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, LinkedInActivity.class);
        activity.startActivity(i);
    }
}
