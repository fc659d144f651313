/*
 * Dialog button handler for TranslaterActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.TranslaterActivity;

public class TranslaterCancelListener implements DialogInterface.OnClickListener {
	public final TranslaterActivity activity;
	
	public TranslaterCancelListener(TranslaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
