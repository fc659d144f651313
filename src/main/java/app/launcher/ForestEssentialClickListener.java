/*
 * Opens ForestEssentialActivity when the bound view is tapped. It starts an explicit intent with
 * no extras from the AppsActivity supplied at construction.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ForestEssentialActivity;

public class ForestEssentialClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public ForestEssentialClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, ForestEssentialActivity.class);
        this.activity.startActivity(myIntent);
    }
}
