/*
 * Click handler that opens AdidasActivity from the AppsActivity passed in, using a plain explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AdidasActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AdidasOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public AdidasOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, AdidasActivity.class);
        activity.startActivity(intent);
    }
}
