/*
 * Click handler that starts the target activity in a new Intent from its stored AppsActivity. The
 * local Intent's name does not affect which activity opens.
 */
package app.launcher;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.JabongActivity;

public class JabongOpenListener implements View.OnClickListener {

    public final AppsActivity activity;

    public JabongOpenListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent Myntra_Open = new Intent(this.activity, JabongActivity.class);
        activity.startActivity(Myntra_Open);
    }
}
