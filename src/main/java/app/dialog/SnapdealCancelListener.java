/*
 * Cancels the dialog on any button press, ignoring the button index, so any cancel listener set on
 * that dialog also runs.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.SnapdealActivity;

public class SnapdealCancelListener implements DialogInterface.OnClickListener {
    public final SnapdealActivity activity;

    public SnapdealCancelListener(SnapdealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
