/*
 * Click handler that launches one fixed activity by class from the stored AppsActivity, passing no
 * extras, so the target starts without input.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GradeupActivity;

public class GradeupLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public GradeupLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GradeupActivity.class);
        activity.startActivity(intent);
    }
}
