/*
 * Cancels the clicked dialog no matter which button index arrives, so any cancel listener
 * registered on that dialog also runs.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.BasketballActivity;

public class BasketballCancelListener implements DialogInterface.OnClickListener {
    public final BasketballActivity activity;

    public BasketballCancelListener(BasketballActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
