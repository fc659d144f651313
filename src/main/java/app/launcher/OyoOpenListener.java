/*
 * A click on the bound view starts OyoActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OyoActivity;

public class OyoOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public OyoOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // An activity context needs no new-task flag; no flags or extras are added.
        Intent intent = new Intent(this.activity, OyoActivity.class);
        this.activity.startActivity(intent);

    }
}
