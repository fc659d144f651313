/*
 * Dialog button handler for SheinActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.SheinActivity;

public class SheinCancelListener implements DialogInterface.OnClickListener {
	public final SheinActivity activity;
	
	public SheinCancelListener(SheinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
