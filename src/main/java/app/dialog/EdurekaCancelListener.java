/*
 * Dialog button listener that cancels its dialog on click; the activity passed in is stored but
 * not touched.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.EdurekaActivity;

public class EdurekaCancelListener implements DialogInterface.OnClickListener {
    public final EdurekaActivity activity;
    public EdurekaCancelListener(EdurekaActivity view) {
        this.activity = view;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
