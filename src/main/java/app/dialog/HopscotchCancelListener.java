/*
 * Dialog button listener that cancels its dialog when clicked; the stored activity takes no part
 * in the click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.HopscotchActivity;

public class HopscotchCancelListener implements DialogInterface.OnClickListener {
    public final HopscotchActivity activity;
    public HopscotchCancelListener(HopscotchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
