/*
 * Dialog button handler for ClearActivityActivity that only cancels the dialog, whatever button
 * was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ClearActivityActivity;

public class ClearActivityCancelListener implements DialogInterface.OnClickListener {
	public final ClearActivityActivity activity;
	
	public ClearActivityCancelListener(ClearActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
