/*
 * Opens TataCLiQActivity when the bound view is tapped. It uses an explicit intent with no extras,
 * started from the AppsActivity held since construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TataCLiQActivity;

public class TataCliqClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public TataCliqClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, TataCLiQActivity.class);
        this.activity.startActivity(myIntent);
    }
}
