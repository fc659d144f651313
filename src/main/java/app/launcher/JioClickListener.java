/*
 * Clicking the view opens JioActivity from the stored AppsActivity with a plain explicit intent
 * that carries no extras.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.JioActivity;

public class JioClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public JioClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent jio = new Intent(activity, JioActivity.class);
        activity.startActivity(jio);
    }
}
