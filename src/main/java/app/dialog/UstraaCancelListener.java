package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.UstraaActivity;

/**
 * Cancels the dialog on a button click, regardless of the button index passed in.
 */
public class UstraaCancelListener implements DialogInterface.OnClickListener {
    public final UstraaActivity activity;

    public UstraaCancelListener(UstraaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() notifies any OnCancelListener attached to the dialog and then closes it.
        dialog.cancel();
    }
}
