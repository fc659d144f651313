/*
 * Dialog button handler for BBCActivity that only cancels the dialog, whatever button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.BBCActivity;

public class BBCCancelListener implements DialogInterface.OnClickListener {
	public final BBCActivity activity;
	
	public BBCCancelListener(BBCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
