/*
 * Closes the dialog it is attached to when one of its buttons is clicked, whichever button that
 * is.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.AmazonActivity;

public class AmazonCancelListener implements DialogInterface.OnClickListener {
    public final AmazonActivity activity;

    public AmazonCancelListener(AmazonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() is used, not dismiss(), so that an OnCancelListener set on the dialog also
        // runs.
        dialog.cancel();
    }
}
