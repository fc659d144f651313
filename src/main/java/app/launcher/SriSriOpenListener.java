/*
 * Click handler that starts the target activity from the AppsActivity passed at construction. The
 * clicked view is not consulted.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SriSriActivity;

public class SriSriOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public SriSriOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,SriSriActivity.class);
        activity.startActivity(intent);
    }
}
