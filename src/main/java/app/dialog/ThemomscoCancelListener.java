/*
 * Dialog button handler for ThemomscoActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.ThemomscoActivity;

public class ThemomscoCancelListener implements DialogInterface.OnClickListener {
	public final ThemomscoActivity activity;
	
	public ThemomscoCancelListener(ThemomscoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
