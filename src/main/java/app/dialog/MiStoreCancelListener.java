/*
 * Dialog button listener used with MiStoreActivity; a click cancels the dialog the button belongs
 * to.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.MiStoreActivity;

public class MiStoreCancelListener implements DialogInterface.OnClickListener {
    public final MiStoreActivity activity;

    public MiStoreCancelListener(MiStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also fires any cancel listener on the dialog, unlike a plain dismiss.
        dialog.cancel();
    }

}
