/*
 * Click handler that opens BibaActivity from the AppsActivity passed in, using a plain explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.BibaActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class BibaOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public BibaOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, BibaActivity.class);
        activity.startActivity(intent);
    }
}
