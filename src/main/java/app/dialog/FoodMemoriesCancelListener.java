/*
 * Dialog button listener used with FoodMemoriesActivity; a click cancels the dialog that owns the
 * button.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FoodMemoriesActivity;

public class FoodMemoriesCancelListener implements DialogInterface.OnClickListener {
    public final FoodMemoriesActivity activity;

    public FoodMemoriesCancelListener(FoodMemoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel runs the dialog's cancel listener, if any, before dismissing it.
        dialog.cancel();
    }

}
