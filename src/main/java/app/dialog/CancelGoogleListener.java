package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.GoogleActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class CancelGoogleListener implements DialogInterface.OnClickListener{
    public final GoogleActivity activity;

    public CancelGoogleListener(GoogleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
