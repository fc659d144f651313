/*
 * Clicking the view starts MXPlayerActivity through the stored AppsActivity, using an explicit
 * intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MXPlayerActivity;

public class MxPlayerClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public MxPlayerClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mx = new Intent(activity, MXPlayerActivity.class);
        activity.startActivity(mx);
    }
}
