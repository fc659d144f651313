/*
 * Dialog button listener used with BigBasketActivity; a click simply cancels the dialog it belongs
 * to.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.BigBasketActivity;

public class BigBasketCancelListener implements DialogInterface.OnClickListener {
    public final BigBasketActivity activity;

    public BigBasketCancelListener(BigBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling, rather than dismissing, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }

}
