/*
 * Clicking the view starts CromaActivity through the stored AppsActivity, using an explicit intent
 * with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CromaActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class CromaClickListener implements View.OnClickListener{
    public final AppsActivity activity;

    public CromaClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent Croma = new Intent(activity, CromaActivity.class);
        activity.startActivity(Croma);
    }
}
