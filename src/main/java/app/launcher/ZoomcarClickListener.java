/*
 * Opens ZoomcarActivity when the bound view is tapped. It uses an explicit intent with no extras,
 * started from the AppsActivity passed in at construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZoomcarActivity;

public class ZoomcarClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public ZoomcarClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, ZoomcarActivity.class);
        this.activity.startActivity(myIntent);
    }
}
