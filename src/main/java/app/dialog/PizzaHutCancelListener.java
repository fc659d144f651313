/*
 * Cancels the dialog whichever button was clicked, which also triggers any cancel listener
 * attached to that dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PizzaHutActivity;

public class PizzaHutCancelListener implements DialogInterface.OnClickListener {
    public final PizzaHutActivity activity;

    public PizzaHutCancelListener(PizzaHutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
