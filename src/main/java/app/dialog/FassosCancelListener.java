/*
 * Cancels the clicked dialog regardless of which button was pressed, so any cancel listener set on
 * that dialog also runs.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FassosActivity;

public class FassosCancelListener implements DialogInterface.OnClickListener {
    public final FassosActivity activity;

    public FassosCancelListener(FassosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
