/*
 * A click on the bound view starts UstraaActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.UstraaActivity;

public class UstraaOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public UstraaOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // An activity context needs no new-task flag; the intent carries no flags or extras.
        Intent intent = new Intent(this.activity, UstraaActivity.class);
        this.activity.startActivity(intent);

    }
}
