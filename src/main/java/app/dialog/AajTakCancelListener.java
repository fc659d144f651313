package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.AajTakActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class AajTakCancelListener implements DialogInterface.OnClickListener{
    public final AajTakActivity activity;

    public AajTakCancelListener(AajTakActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
