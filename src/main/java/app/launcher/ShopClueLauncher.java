/*
 * Click handler that launches ShopClueActivity from the held AppsActivity with an explicit intent
 * carrying no data, extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ShopClueActivity;

public class ShopClueLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public ShopClueLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopClueActivity.class);
        activity.startActivity(intent);
    }
}
