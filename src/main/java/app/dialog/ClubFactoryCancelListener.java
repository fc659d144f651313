/*
 * Dialog button handler for ClubFactoryActivity: any press, whatever the button, cancels the
 * dialog, dismissing it and firing any OnCancelListener it has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ClubFactoryActivity;

public class ClubFactoryCancelListener implements DialogInterface.OnClickListener{
    public final ClubFactoryActivity activity;

    public ClubFactoryCancelListener(ClubFactoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
