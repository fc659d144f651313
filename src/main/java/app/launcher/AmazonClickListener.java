/*
 * Opens AmazonActivity when the bound view is tapped. It builds an explicit intent with no extras
 * from the AppsActivity held since construction and starts it there.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AmazonActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AmazonClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public AmazonClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, AmazonActivity.class);
        this.activity.startActivity(myIntent);
    }
}
