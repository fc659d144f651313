package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.DainikJagranActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class DainikJagranCancelListener implements DialogInterface.OnClickListener{
    public final DainikJagranActivity activity;

    public DainikJagranCancelListener(DainikJagranActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
