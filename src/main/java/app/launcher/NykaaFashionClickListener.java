/*
 * Opens NykkaFashionActivity when the bound view is tapped. It starts an explicit intent with no
 * extras from the AppsActivity passed to the constructor.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.NykkaFashionActivity;

public class NykaaFashionClickListener implements View.OnClickListener {

    public  final AppsActivity activity;

    public NykaaFashionClickListener(AppsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.activity, NykkaFashionActivity.class);
        this.activity.startActivity(myIntent);
    }
}
