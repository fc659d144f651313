/*
 * Starts the target activity from the given AppsActivity through an explicit intent on each click
 * of the attached view, and keeps no state besides that activity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FlipkartActivity;

public class FlipkartClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public FlipkartClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Flipkart = new Intent(activity, FlipkartActivity.class);
        activity.startActivity(Flipkart);
    }

}
