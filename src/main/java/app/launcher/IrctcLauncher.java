/*
 * Click handler that opens IRCTCActivity through an explicit intent built from the AppsActivity
 * passed to its constructor.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.IRCTCActivity;

public class IrctcLauncher implements View.OnClickListener {
    public final AppsActivity activity;

    public IrctcLauncher(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, IRCTCActivity.class);
        activity.startActivity(intent);
    }
};
