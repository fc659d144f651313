/*
 * Click handler that starts IndiaMartActivity from the AppsActivity passed in, using a plain
 * explicit intent with no extras, flags or action set.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IndiaMartActivity;

public class IndiaMartLaunchListener implements View.OnClickListener{

    public final AppsActivity activity;

    public IndiaMartLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent1=new Intent(activity, IndiaMartActivity.class);
        activity.startActivity(intent1);
    }
}
