package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;

/**
 * Opens the PhonePe link that AppsActivity reads from the database node PhonePe (remoteValue).
 * Before that value has arrived a tap does nothing.
 */
public class PhonePayClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public PhonePayClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.remoteValue != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.remoteValue)));
        }
    }
}
