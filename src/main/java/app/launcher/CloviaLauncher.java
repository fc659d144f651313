/*
 * Click handler bound to an AppsActivity that opens CloviaActivity with an explicit intent, using
 * that activity as the context and passing no extras or flags.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.CloviaActivity;
import com.galmenia.aio.Everycash.AppsActivity;

public class CloviaLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public CloviaLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CloviaActivity.class);
        activity.startActivity(intent);
    }
}
