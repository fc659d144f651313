/*
 * Opens the eBay screen when a view is tapped, using the AppsActivity passed in both as the
 * intent's context and as the activity that starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.EbayActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class EbayClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public EbayClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, EbayActivity.class);
        activity.startActivity(i);
    }
}
