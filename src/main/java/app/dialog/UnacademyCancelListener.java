/*
 * Dialog button listener used with UnacademyActivity; a click cancels the dialog the button
 * belongs to.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.UnacademyActivity;

public class UnacademyCancelListener implements DialogInterface.OnClickListener {
    public final UnacademyActivity activity;

    public UnacademyCancelListener(UnacademyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also fires any cancel listener on the dialog, unlike a plain dismiss.
        dialog.cancel();
    }

}
