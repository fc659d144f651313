/*
 * Dialog button listener used with TOIActivity that closes the dialog by cancelling it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TOIActivity;

public class ToiCancelListener implements DialogInterface.OnClickListener {
    public final TOIActivity activity;

    public ToiCancelListener(TOIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also fires the dialog's cancel listener, which dismiss would not.
        dialog.cancel();
    }

}
