/*
 * Click handler that starts UrbanClabActivity from the stored AppsActivity using a bare explicit
 * intent, with no extras or flags and no result request.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.UrbanClabActivity;

public class UrbanClapLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public UrbanClapLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UrbanClabActivity.class);
        activity.startActivity(intent);
    }
}
