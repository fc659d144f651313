/*
 * Cancels the dialog on any button click, whatever index is passed, which also fires any cancel
 * listener on that dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.KFCActivity;

public class KfcCancelListener implements DialogInterface.OnClickListener {
    public final KFCActivity activity;

    public KfcCancelListener(KFCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
