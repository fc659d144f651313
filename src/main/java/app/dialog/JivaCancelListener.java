/*
 * Dialog button handler for JivaActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.JivaActivity;

public class JivaCancelListener implements DialogInterface.OnClickListener {
	public final JivaActivity activity;
	
	public JivaCancelListener(JivaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
