/*
 * Dialog button listener that cancels the clicked dialog; the stored activity reference is never
 * used by the click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TheBodyShapeActivity;

public class TheBodyShapeCancelListener implements DialogInterface.OnClickListener {
    public final TheBodyShapeActivity activity;
    public TheBodyShapeCancelListener(TheBodyShapeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
