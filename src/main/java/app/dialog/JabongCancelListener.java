package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.JabongActivity;

/**
 * When a dialog button is clicked, the dialog is cancelled and which button was pressed does not
 * matter.
 */
public class JabongCancelListener implements DialogInterface.OnClickListener {
    public final JabongActivity activity;

    public JabongCancelListener(JabongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() goes through the dialog's cancel path, so any OnCancelListener runs before
        // dismissal.
        dialog.cancel();
    }
}
