/*
 * Dialog button listener whose only effect is to cancel the dialog that was clicked; the stored
 * activity goes unused here.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ForestEssentialActivity;

public class ForestEssentialCancelListener implements DialogInterface.OnClickListener {
    public final ForestEssentialActivity activity;
    public ForestEssentialCancelListener(ForestEssentialActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
