/*
 * On a click, starts PinterestActivity from the held AppsActivity using an explicit intent with no
 * extras, on the current task.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PinterestActivity;

public class OpenPinterestListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OpenPinterestListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The class target makes this an explicit intent, so no other app can receive it.
        Intent jivaIntent = new Intent(activity, PinterestActivity.class);
        activity.startActivity(jivaIntent);
    }
}
