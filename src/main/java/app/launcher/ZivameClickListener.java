/*
 * Click handler that starts ZivameActivity from the hosting AppsActivity through an explicit
 * intent carrying no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZivameActivity;

public class ZivameClickListener implements View.OnClickListener {

    /**
     * Provides the intent's context and starts the screen.
     */
    public final AppsActivity activity;

    public ZivameClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ZivameActivity.class);
        activity.startActivity(intent);
    }
}
