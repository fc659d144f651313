/*
 * On click, the stored AppsActivity starts SarkariResultActivity through an explicit intent;
 * nothing is passed along and no result is awaited.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SarkariResultActivity;

public class SarkariResultLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public SarkariResultLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SarkariResultActivity.class);
        activity.startActivity(intent);
    }
}
