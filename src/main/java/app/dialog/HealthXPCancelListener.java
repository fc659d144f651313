package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.HealthXPActivity;

/**
 * Cancels the dialog on a button click, whichever button was pressed.
 */
public class HealthXPCancelListener implements DialogInterface.OnClickListener {
    public final HealthXPActivity activity;

    public HealthXPCancelListener(HealthXPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs any registered OnCancelListener and then dismisses the dialog.
        dialog.cancel();
    }
}
