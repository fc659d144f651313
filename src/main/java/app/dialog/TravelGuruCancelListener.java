/*
 * Dialog button handler for TravelGuruActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TravelGuruActivity;

public class TravelGuruCancelListener implements DialogInterface.OnClickListener{
    public final TravelGuruActivity activity;

    public TravelGuruCancelListener(TravelGuruActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
