/*
 * Clicking the view starts PrimeVideoActivity through the stored AppsActivity, using an explicit
 * intent with no extras or flags added.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PrimeVideoActivity;

public class PrimeVideoClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public PrimeVideoClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent AltBalaji = new Intent(activity, PrimeVideoActivity.class);
        activity.startActivity(AltBalaji);
    }
}
