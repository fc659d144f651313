/*
 * Dialog button handler for GearBestActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.GearBestActivity;

public class GearBestCancelListener implements DialogInterface.OnClickListener {
	public final GearBestActivity activity;
	
	public GearBestCancelListener(GearBestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
