/*
 * Dialog button handler for BadmintonActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.BadmintonActivity;

public class BadmintonCancelListener implements DialogInterface.OnClickListener{
    public final BadmintonActivity activity;

    public BadmintonCancelListener(BadmintonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
