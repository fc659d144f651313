package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.HealthKartActivity;

/**
 * Cancels the dialog when any of its buttons is clicked, ignoring which button it was.
 */
public class HealthKartCancelListener implements DialogInterface.OnClickListener {
    public final HealthKartActivity activity;

    public HealthKartCancelListener(HealthKartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Using cancel() instead of dismiss() also fires the dialog's OnCancelListener if one is
        // set.
        dialog.cancel();
    }
}
