/*
 * Dialog button listener used with AjioActivity that closes the dialog by cancelling it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.AjioActivity;

public class AjioCancelListener implements DialogInterface.OnClickListener {
    public final AjioActivity activity;

    public AjioCancelListener(AjioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also fires the dialog's cancel listener, which dismiss would not.
        dialog.cancel();
    }

}
