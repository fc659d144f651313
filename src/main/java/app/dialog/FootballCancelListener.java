/*
 * Cancels the dialog on any button click; the button index is not used.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FootballActivity;

public class FootballCancelListener implements DialogInterface.OnClickListener {
    public final FootballActivity activity;

    public FootballCancelListener(FootballActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() notifies any OnCancelListener on the dialog and then dismisses it.
        dialog.cancel();
    }
}
