/*
 * Dialog button handler for ShopClueActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ShopClueActivity;

public class ShopClueCancelListener implements DialogInterface.OnClickListener{
    public final ShopClueActivity activity;

    public ShopClueCancelListener(ShopClueActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
