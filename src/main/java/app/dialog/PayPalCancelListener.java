/*
 * Closes the dialog by cancelling it on any button click; which is not examined.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PayPalActivity;

public class PayPalCancelListener implements DialogInterface.OnClickListener {
    public final PayPalActivity activity;

    public PayPalCancelListener(PayPalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss() ensures any OnCancelListener attached to the dialog is
        // also notified.
        dialog.cancel();
    }
}
