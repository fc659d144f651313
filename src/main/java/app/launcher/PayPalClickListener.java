/*
 * Click listener that starts one fixed activity. The held AppsActivity both creates the explicit
 * intent and launches it on every click.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PayPalActivity;

public class PayPalClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public PayPalClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PayPalActivity.class);
        activity.startActivity(i);
    }
}
