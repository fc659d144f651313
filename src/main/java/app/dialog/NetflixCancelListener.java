/*
 * Dialog button handler for NetflixActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.NetflixActivity;

public class NetflixCancelListener implements DialogInterface.OnClickListener{
    public final NetflixActivity activity;

    public NetflixCancelListener(NetflixActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
