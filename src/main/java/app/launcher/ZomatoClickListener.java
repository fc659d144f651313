/*
 * Opens ZomatoActivity when the bound view is tapped. It uses an explicit intent with no extras,
 * started from the AppsActivity held since construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZomatoActivity;

public class ZomatoClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public ZomatoClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, ZomatoActivity.class);
        this.activity.startActivity(myIntent);
    }
}
