/*
 * When one of the dialog's buttons is clicked, the dialog is cancelled and nothing else is done.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.CafeCoffeeDayActivity;

public class CafeCoffeeDayCancelListener implements DialogInterface.OnClickListener {
    public final CafeCoffeeDayActivity activity;

    public CafeCoffeeDayCancelListener(CafeCoffeeDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also calls any OnCancelListener on the dialog, which dismiss() would not do.
        dialog.cancel();
    }
}
