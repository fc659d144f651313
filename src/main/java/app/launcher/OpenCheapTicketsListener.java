/*
 * A click starts CheapTicketsActivity on top of the current task, using an explicit intent
 * launched from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CheapTicketsActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class OpenCheapTicketsListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenCheapTicketsListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent targets the activity by class, so no intent resolution or chooser is
        // involved.
        Intent jivaIntent = new Intent(activity, CheapTicketsActivity.class);
        activity.startActivity(jivaIntent);
    }
}
