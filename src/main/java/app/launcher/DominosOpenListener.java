/*
 * Click handler that opens the target activity in a new Intent started from the AppsActivity it
 * was built with. The clicked view plays no part.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.DominosActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class DominosOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public DominosOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DominosActivity.class);
        activity.startActivity(intent);
    }
}
