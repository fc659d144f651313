/*
 * Click handler that opens AajTakActivity from the AppsActivity passed in, using a plain explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AajTakActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AajTakOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public AajTakOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, AajTakActivity.class);
        activity.startActivity(intent);
    }
}
