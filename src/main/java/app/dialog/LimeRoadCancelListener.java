package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.LimeRoadActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class LimeRoadCancelListener implements DialogInterface.OnClickListener{
    public final LimeRoadActivity activity;

    public LimeRoadCancelListener(LimeRoadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
