/*
 * Dialog button handler for SarkariResultActivity that only cancels the dialog, whatever button
 * was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.SarkariResultActivity;

public class SarkariResultCancelListener implements DialogInterface.OnClickListener {
	public final SarkariResultActivity activity;
	
	public SarkariResultCancelListener(SarkariResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
