/*
 * Dialog button listener that cancels the dialog on click; the stored activity is held but not
 * used by the handler.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FreeChargeActivity;

public class FreeChargeCancelListener implements DialogInterface.OnClickListener {
    public final FreeChargeActivity activity;
    public FreeChargeCancelListener(FreeChargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
