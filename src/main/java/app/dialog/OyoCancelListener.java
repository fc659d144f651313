/*
 * Cancels the dialog when a button is pressed, whichever button it is.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.OyoActivity;

public class OyoCancelListener implements DialogInterface.OnClickListener {
    public final OyoActivity activity;

    public OyoCancelListener(OyoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() fires the dialog's OnCancelListener, if it has one, and then dismisses it.
        dialog.cancel();
    }
}
