/*
 * Clicking the view opens PaytmMallActivity from the stored AppsActivity with a plain explicit
 * intent that carries no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PaytmMallActivity;

public class PaytmMallClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public PaytmMallClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent paytm = new Intent(activity, PaytmMallActivity.class);
        activity.startActivity(paytm);
    }
}
