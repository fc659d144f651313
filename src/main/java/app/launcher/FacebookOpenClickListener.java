/*
 * Click handler that opens FacebookActivity from the AppsActivity passed in, using a plain
 * explicit intent with no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FacebookActivity;

public class FacebookOpenClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public FacebookOpenClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, FacebookActivity.class);
        activity.startActivity(intent);
    }
}
