/*
 * Cancels the dialog on any button click, whatever the index, which also runs any cancel listener
 * set on it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.YatraActivity;

public class YatraCancelListener implements DialogInterface.OnClickListener {
    public final YatraActivity activity;

    public YatraCancelListener(YatraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
