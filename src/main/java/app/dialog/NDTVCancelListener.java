/*
 * Dialog button listener whose click cancels the dialog; the stored activity is not used by it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.NDTVActivity;

public class NDTVCancelListener implements DialogInterface.OnClickListener {
    public final NDTVActivity activity;
    public NDTVCancelListener(NDTVActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
