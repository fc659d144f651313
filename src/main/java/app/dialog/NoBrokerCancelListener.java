/*
 * Cancels the clicked dialog regardless of the button index, so any cancel listener registered on
 * that dialog also runs.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.NoBrokerActivity;

public class NoBrokerCancelListener implements DialogInterface.OnClickListener {
    public final NoBrokerActivity activity;

    public NoBrokerCancelListener(NoBrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
