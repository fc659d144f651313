/*
 * Dialog button handler for JioSaavnActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.JioSaavnActivity;

public class JioSaavnCancelListener implements DialogInterface.OnClickListener {
	public final JioSaavnActivity activity;
	
	public JioSaavnCancelListener(JioSaavnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
