/*
 * Clicking the view opens CoolWinkActivity from the stored AppsActivity with a plain explicit
 * intent that carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CoolWinkActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class CoolWinkClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public CoolWinkClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent coolwink = new Intent(activity, CoolWinkActivity.class);
        activity.startActivity(coolwink);
    }
}
