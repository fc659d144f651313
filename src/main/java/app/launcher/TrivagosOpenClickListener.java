/*
 * Click handler that opens TrivagosActivity from the AppsActivity passed in, using a plain
 * explicit intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TrivagosActivity;

public class TrivagosOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public TrivagosOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, TrivagosActivity.class);
        activity.startActivity(intent);
    }
}
