/*
 * A click on the bound view opens PizzaHutActivity from the held AppsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PizzaHutActivity;

public class PizzaHutOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public PizzaHutOpenListener(AppsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the activity itself, so no new-task flag is needed; the intent carries no
        // flags or extras.
        Intent intent = new Intent(this.activity, PizzaHutActivity.class);
        this.activity.startActivity(intent);

    }
}
