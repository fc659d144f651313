/*
 * Dialog button listener used with ZoomcarActivity; a click cancels the dialog the button belongs
 * to.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ZoomcarActivity;

public class ZoomcarCancelListener implements DialogInterface.OnClickListener {
    public final ZoomcarActivity activity;

    public ZoomcarCancelListener(ZoomcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also fires any cancel listener on the dialog, unlike a plain dismiss.
        dialog.cancel();
    }

}
