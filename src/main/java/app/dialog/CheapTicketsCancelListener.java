/*
 * Dialog button listener that only cancels the dialog it belongs to; the stored activity is kept
 * but not used on click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.CheapTicketsActivity;

public class CheapTicketsCancelListener implements DialogInterface.OnClickListener {
    public final CheapTicketsActivity activity;
    public CheapTicketsCancelListener(CheapTicketsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
