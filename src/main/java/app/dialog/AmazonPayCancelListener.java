/*
 * Dialog button listener that closes its dialog by cancelling it on click; the stored activity is
 * not used by the click.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.AmazonPayActivity;

public class AmazonPayCancelListener implements DialogInterface.OnClickListener {
    public final AmazonPayActivity activity;
    public AmazonPayCancelListener(AmazonPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
