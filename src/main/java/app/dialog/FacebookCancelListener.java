/*
 * Dialog button handler for FacebookActivity: any press cancels the dialog, dismissing it and
 * firing any OnCancelListener the dialog has.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FacebookActivity;

public class FacebookCancelListener implements DialogInterface.OnClickListener{
    public final FacebookActivity activity;

    public FacebookCancelListener(FacebookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
