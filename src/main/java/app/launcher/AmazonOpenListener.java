/*
 * Click handler that starts the target activity from the stored AppsActivity. It ignores the
 * clicked view, so one instance can serve any view it is set on.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.AmazonActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class AmazonOpenListener implements View.OnClickListener {
    public final AppsActivity activity;

    public AmazonOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, AmazonActivity.class);
        activity.startActivity(intent);
    }
}
