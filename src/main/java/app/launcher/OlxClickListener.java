/*
 * A tap starts the imported activity from the stored AppsActivity using an explicit intent with no
 * extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OlxActivity;

public class OlxClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public OlxClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OlxActivity.class);
        activity.startActivity(intent);
    }
}
