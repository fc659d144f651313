/*
 * Cancels the clicked dialog for any button index passed in, which also fires any cancel listener
 * registered on that dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TripAdvisorActivity;

public class TripAdvisorCancelListener implements DialogInterface.OnClickListener {
    public final TripAdvisorActivity activity;

    public TripAdvisorCancelListener(TripAdvisorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
