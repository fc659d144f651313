/*
 * Dialog button handler for HousingActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.HousingActivity;

public class HousingCancelListener implements DialogInterface.OnClickListener{
    public final HousingActivity activity;

    public HousingCancelListener(HousingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
