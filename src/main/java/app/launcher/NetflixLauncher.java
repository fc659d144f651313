/*
 * Click handler that starts NetflixActivity with an explicit intent built from the AppsActivity it
 * keeps.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.NetflixActivity;

public class NetflixLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public NetflixLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NetflixActivity.class);
        activity.startActivity(intent);
    }
}
