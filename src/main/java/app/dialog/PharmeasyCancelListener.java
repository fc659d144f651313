/*
 * Dialog button handler for PharmeasyActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PharmeasyActivity;

public class PharmeasyCancelListener implements DialogInterface.OnClickListener{
    public final PharmeasyActivity activity;

    public PharmeasyCancelListener(PharmeasyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
