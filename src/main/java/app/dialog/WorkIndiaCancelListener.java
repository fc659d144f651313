/*
 * Dialog button handler for WorkIndiaActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.WorkIndiaActivity;

public class WorkIndiaCancelListener implements DialogInterface.OnClickListener {
	public final WorkIndiaActivity activity;
	
	public WorkIndiaCancelListener(WorkIndiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
