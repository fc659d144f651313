/*
 * Closes the dialog it is attached to; the value of which is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.EbayActivity;

public class EbayCancelListener implements DialogInterface.OnClickListener {
    public final EbayActivity activity;

    public EbayCancelListener(EbayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() triggers any OnCancelListener registered on the dialog before the dialog is
        // dismissed.
        dialog.cancel();
    }
}
