/*
 * Dialog button handler for NaukriActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.NaukriActivity;

public class NaukriCancelListener implements DialogInterface.OnClickListener {
	public final NaukriActivity activity;
	
	public NaukriCancelListener(NaukriActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
