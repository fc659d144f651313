/*
 * Click listener that starts one fixed activity by its class, using the AppsActivity it was
 * constructed with as the launching context.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IBNActivity;

public class IBNLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public IBNLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, IBNActivity.class);
        activity.startActivity(intent);
    }
}
