package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FibreActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class FibreCancelDialog implements DialogInterface.OnClickListener{
    public final FibreActivity activity;

    public FibreCancelDialog(FibreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
