/*
 * Dialog button listener that just cancels the dialog; the activity reference it keeps is not
 * used.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.JioActivity;

public class JioCancelListener implements DialogInterface.OnClickListener {
    public final JioActivity activity;
    public JioCancelListener(JioActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
