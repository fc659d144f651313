/*
 * A click on the bound view starts FirstCryActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FirstCryActivity;

public class FirstCryOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public FirstCryOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // An activity context needs no new-task flag; no flags or extras are added.
        Intent intent = new Intent(this.activity, FirstCryActivity.class);
        this.activity.startActivity(intent);

    }
}
