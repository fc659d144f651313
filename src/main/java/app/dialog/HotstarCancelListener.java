/*
 * Dialog button handler for HotstarActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.HotstarActivity;

public class HotstarCancelListener implements DialogInterface.OnClickListener {
	public final HotstarActivity activity;
	
	public HotstarCancelListener(HotstarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
