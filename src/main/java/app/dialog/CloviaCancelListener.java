/*
 * Dialog button handler for CloviaActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.CloviaActivity;

public class CloviaCancelListener implements DialogInterface.OnClickListener {
	public final CloviaActivity activity;
	
	public CloviaCancelListener(CloviaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses.
		dialog.cancel();
	}
}
