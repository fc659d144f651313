package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.RealEstateActivity;

/**
 * When one of the dialog's buttons is clicked, the dialog is cancelled and nothing else is done.
 */
public class RealEstateCancelListener implements DialogInterface.OnClickListener {
    public final RealEstateActivity activity;

    public RealEstateCancelListener(RealEstateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() lets any OnCancelListener on the dialog react, which dismiss() would not.
        dialog.cancel();
    }
}
