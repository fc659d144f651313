/*
 * Clicking the view starts WorkIndiaActivity through the stored AppsActivity, using an explicit
 * intent with no extras or flags added.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.WorkIndiaActivity;

public class WorkIndiaClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public WorkIndiaClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Work = new Intent(activity, WorkIndiaActivity.class);
        activity.startActivity(Work);
    }
}
