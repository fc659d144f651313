/*
 * Click handler that opens an in-app screen: each tap builds an explicit intent for the imported
 * activity class and starts it from the AppsActivity held by the listener.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FlashScoreActivity;

public class FlashScoreClickListener implements View.OnClickListener
{
    public final AppsActivity activity;
    public FlashScoreClickListener(AppsActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View view)
    {
        final Intent intent = new Intent(activity, FlashScoreActivity.class);
        activity.startActivity(intent);
    }
}
