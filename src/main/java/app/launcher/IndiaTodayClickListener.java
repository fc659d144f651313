/*
 * Clicking the view starts IndiatodayActivity through the stored AppsActivity, using an explicit
 * intent with no extras or flags added.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IndiatodayActivity;

public class IndiaTodayClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public IndiaTodayClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent India = new Intent(activity, IndiatodayActivity.class);
        activity.startActivity(India);
    }
}
