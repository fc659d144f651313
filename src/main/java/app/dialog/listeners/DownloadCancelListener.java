package app.dialog.listeners;

import android.content.DialogInterface;

import com.galmenia.aio.UrbanClabActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class DownloadCancelListener implements DialogInterface.OnClickListener{
    public final UrbanClabActivity activity;

    public DownloadCancelListener(UrbanClabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
