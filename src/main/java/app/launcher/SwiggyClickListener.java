/*
 * Click handler that opens one fixed activity using an explicit intent from the AppsActivity it
 * holds, which also starts it.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SwiggyActivity;

public class SwiggyClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public SwiggyClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SwiggyActivity.class);
        activity.startActivity(i);
    }
}
