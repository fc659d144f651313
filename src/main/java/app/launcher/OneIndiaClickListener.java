/*
 * On a tap, launches the imported activity from the stored AppsActivity; the intent is explicit
 * and carries no extras.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OneIndiaActivity;

public class OneIndiaClickListener implements View.OnClickListener {

    public final AppsActivity activity;

    public OneIndiaClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, OneIndiaActivity.class);
        activity.startActivity(intent);
    }
}
