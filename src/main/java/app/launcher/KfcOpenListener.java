/*
 * A click on the bound view starts KFCActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.KFCActivity;

public class KfcOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public KfcOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // An activity context needs no new-task flag; the intent has no flags or extras.
        Intent intent = new Intent(this.activity, KFCActivity.class);
        this.activity.startActivity(intent);

    }
}
