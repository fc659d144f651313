/*
 * Click handler that starts one fixed activity. The AppsActivity it holds builds the explicit
 * intent and launches it on each click.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BeardoActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BeardoClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public BeardoClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, BeardoActivity.class);
        activity.startActivity(i);
    }
}
