/*
 * Dialog button handler for WynkActivity: any press cancels the dialog, dismissing it and firing
 * any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.WynkActivity;

public class WynkCancelListener implements DialogInterface.OnClickListener{
    public final WynkActivity activity;

    public WynkCancelListener(WynkActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
