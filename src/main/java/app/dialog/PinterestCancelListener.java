/*
 * Dialog button handler for PinterestActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PinterestActivity;

public class PinterestCancelListener implements DialogInterface.OnClickListener{
    public final PinterestActivity activity;

    public PinterestCancelListener(PinterestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
