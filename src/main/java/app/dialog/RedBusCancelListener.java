/*
 * Dialog button listener that cancels the dialog when clicked; the stored activity is not
 * referenced on click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.RedBusActivity;

public class RedBusCancelListener implements DialogInterface.OnClickListener {
    public final RedBusActivity activity;
    public RedBusCancelListener(RedBusActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
