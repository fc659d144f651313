/*
 * Dialog button handler for ExpediaActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ExpediaActivity;

public class ExpediaCancelListener implements DialogInterface.OnClickListener {
	public final ExpediaActivity activity;
	
	public ExpediaCancelListener(ExpediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
