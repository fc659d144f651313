/*
 * Opens RedBusActivity on click, launching it from the stored AppsActivity with a plain explicit
 * intent that carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.RedBusActivity;

public class RedBusLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public RedBusLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RedBusActivity.class);
        activity.startActivity(intent);
    }
}
