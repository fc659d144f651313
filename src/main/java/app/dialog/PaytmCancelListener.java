/*
 * Dialog button listener that cancels the dialog on click; the stored activity is unused by the
 * handler.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PaytmActivity;

public class PaytmCancelListener implements DialogInterface.OnClickListener {
    public final PaytmActivity activity;
    public PaytmCancelListener(PaytmActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
