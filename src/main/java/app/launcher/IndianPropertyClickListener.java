/*
 * Opens one fixed activity when its view is tapped, using the stored activity both as the intent's
 * context and to start it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IndianPropertyActivity;

public class IndianPropertyClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public IndianPropertyClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IndianPropertyActivity.class);
        activity.startActivity(intent);
    }
}
