/*
 * Cancels the dialog on any button press, ignoring the button index, which also runs any cancel
 * listener set on it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.IRCTCActivity;

public class IrctcCancelListener implements DialogInterface.OnClickListener {
    public final IRCTCActivity activity;

    public IrctcCancelListener(IRCTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
