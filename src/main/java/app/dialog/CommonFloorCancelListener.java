/*
 * Cancels the dialog on any button click, ignoring the button index, which also triggers any
 * cancel listener attached to that dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.CommonFloorActivity;

public class CommonFloorCancelListener implements DialogInterface.OnClickListener {
    public final CommonFloorActivity activity;

    public CommonFloorCancelListener(CommonFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
