package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.MedlifeActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class MedlifeCancelListener implements DialogInterface.OnClickListener{
    public final MedlifeActivity activity;

    public MedlifeCancelListener(MedlifeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
