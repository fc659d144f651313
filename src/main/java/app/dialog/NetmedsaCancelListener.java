/*
 * Dialog button handler for NetmedsaActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.NetmedsaActivity;

public class NetmedsaCancelListener implements DialogInterface.OnClickListener{
    public final NetmedsaActivity activity;

    public NetmedsaCancelListener(NetmedsaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
