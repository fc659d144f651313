/*
 * Cancels the dialog whose button was clicked, whichever button it was; cancelling also fires any
 * cancel listener set on that dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.BanggoodActivity;

public class BanggoodCancelListener implements DialogInterface.OnClickListener {
    public final BanggoodActivity activity;

    public BanggoodCancelListener(BanggoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
