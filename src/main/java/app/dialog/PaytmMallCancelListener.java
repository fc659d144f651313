/*
 * Dialog button handler for PaytmMallActivity that only cancels the dialog, whatever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.aio.PaytmMallActivity;

public class PaytmMallCancelListener implements DialogInterface.OnClickListener {
	public final PaytmMallActivity activity;
	
	public PaytmMallCancelListener(PaytmMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() runs any registered cancel listener, then dismisses the dialog.
		dialog.cancel();
	}
}
