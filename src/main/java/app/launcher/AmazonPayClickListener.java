/*
 * Opens AmazonPayActivity when the bound view is tapped. It uses an explicit intent with no
 * extras, started from the AppsActivity passed in at construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AmazonPayActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AmazonPayClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public AmazonPayClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, AmazonPayActivity.class);
        this.activity.startActivity(myIntent);
    }
}
