package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.SubwayActivity;

/**
 * Button handler that only cancels the dialog; the stored activity is not used.
 */
public class SubwayCancelListener implements DialogInterface.OnClickListener{
    public final SubwayActivity activity;

    public SubwayCancelListener(SubwayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
