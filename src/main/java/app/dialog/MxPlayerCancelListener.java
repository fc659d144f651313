/*
 * Dialog button listener used with MXPlayerActivity; a click cancels the dialog the button belongs
 * to.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.MXPlayerActivity;

public class MxPlayerCancelListener implements DialogInterface.OnClickListener {
    public final MXPlayerActivity activity;

    public MxPlayerCancelListener(MXPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also fires any cancel listener on the dialog, unlike a plain dismiss.
        dialog.cancel();
    }

}
