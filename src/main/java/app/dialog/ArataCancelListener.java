/*
 * Dialog button listener that cancels the dialog when pressed; the stored activity reference plays
 * no part in the click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ArataActivity;

public class ArataCancelListener implements DialogInterface.OnClickListener {
    public final ArataActivity activity;
    public ArataCancelListener(ArataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
