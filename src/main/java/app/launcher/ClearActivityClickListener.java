/*
 * Click handler that starts ClearActivityActivity from the hosting AppsActivity with a plain
 * explicit intent, adding no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.ClearActivityActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class ClearActivityClickListener implements View.OnClickListener {

    /**
     * Serves both as the intent's context and as the starter of the new screen.
     */
    public final AppsActivity activity;

    public ClearActivityClickListener(AppsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ClearActivityActivity.class);
        activity.startActivity(intent);
    }
}
