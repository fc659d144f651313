/*
 * Dialog button handler for VootActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.VootActivity;

public class VootCancelListener implements DialogInterface.OnClickListener {
	public final VootActivity activity;
	
	public VootCancelListener(VootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
