package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ZeeNewsActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class ZeeNewsCancelListener implements DialogInterface.OnClickListener{
    public final ZeeNewsActivity activity;

    public ZeeNewsCancelListener(ZeeNewsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
