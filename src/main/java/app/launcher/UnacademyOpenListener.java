/*
 * Click handler that launches the target activity from the stored AppsActivity on every click,
 * whatever view triggered it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.UnacademyActivity;

public class UnacademyOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public UnacademyOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UnacademyActivity.class);
        activity.startActivity(intent);
    }
}
