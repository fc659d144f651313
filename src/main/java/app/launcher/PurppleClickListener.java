/*
 * Click handler that starts PurppleActivity from the hosting AppsActivity using an explicit intent
 * without extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PurppleActivity;

public class PurppleClickListener implements View.OnClickListener{
    /**
     * Gives the intent its context and launches it.
     */
    public final AppsActivity activity;

    public PurppleClickListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PurppleActivity.class);
        activity.startActivity(intent);
    }
}
