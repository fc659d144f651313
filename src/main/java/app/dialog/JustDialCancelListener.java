/*
 * Dialog button handler for JustDialActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.JustDialActivity;

public class JustDialCancelListener implements DialogInterface.OnClickListener {
    public final JustDialActivity activity;

    public JustDialCancelListener(JustDialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
