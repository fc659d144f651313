package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.FoodPandaActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class DownloadCancelListener implements DialogInterface.OnClickListener{
    public final FoodPandaActivity activity;

    public DownloadCancelListener(FoodPandaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
