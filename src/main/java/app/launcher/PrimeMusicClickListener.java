/*
 * Starts the target activity from the held AppsActivity with an explicit intent each time the view
 * it is set on is clicked, with no other state.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PrimeMusicActivity;

public class PrimeMusicClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public PrimeMusicClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent primemusic = new Intent(activity, PrimeMusicActivity.class);
        activity.startActivity(primemusic);
    }

}
