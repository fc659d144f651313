/*
 * Click handler that starts PaytmActivity from the AppsActivity it holds, using an explicit
 * intent.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PaytmActivity;

public class PaytmLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public PaytmLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PaytmActivity.class);
        activity.startActivity(intent);
    }
}
