/*
 * Opens the target activity from the hosting AppsActivity with an explicit intent on every click
 * of the view it is attached to, and keeps no state besides that activity.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AcreActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AcreClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public AcreClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent Acre = new Intent(activity, AcreActivity.class);
        activity.startActivity(Acre);
    }

}
