/*
 * A tap starts the imported activity from the stored AppsActivity with a plain explicit intent, so
 * the new screen stacks on top.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BewakoofActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BewakoofClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public BewakoofClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, BewakoofActivity.class);
        activity.startActivity(intent);
    }
}
