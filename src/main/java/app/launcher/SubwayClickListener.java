/*
 * A tap opens the imported activity from the stored AppsActivity with a plain explicit intent,
 * placed on top of the current screen.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SubwayActivity;

public class SubwayClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public SubwayClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SubwayActivity.class);
        activity.startActivity(intent);
    }
}
