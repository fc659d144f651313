/*
 * Dialog button handler for IBNActivity: any press cancels the dialog, dismissing it and firing
 * any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.IBNActivity;

public class IBNCancelListener implements DialogInterface.OnClickListener {
    public final IBNActivity activity;

    public IBNCancelListener(IBNActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
