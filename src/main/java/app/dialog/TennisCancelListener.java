package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TennisActivity;

/**
 * Cancels the dialog on any button click and ignores which button it was.
 */
public class TennisCancelListener  implements DialogInterface.OnClickListener {
    public final TennisActivity activity;

    public TennisCancelListener(TennisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs the dialog's OnCancelListener, if one is set, before dismissing it.
        dialog.cancel();
    }
}
