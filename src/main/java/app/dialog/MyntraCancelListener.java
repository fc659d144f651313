/*
 * Cancels the dialog on any button click; the button index is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.MyntraActivity;

public class MyntraCancelListener implements DialogInterface.OnClickListener {
    public final MyntraActivity activity;

    public MyntraCancelListener(MyntraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() invokes any OnCancelListener on the dialog before it is dismissed.
        dialog.cancel();
    }
}
