/*
 * Volley error listener that closes the given dialog when the request fails. The activity it
 * receives is stored but not used by the error path shown here.
 */
package app.launcher;

import android.app.Dialog;

import com.galmenia.aio.Everycash.ReedemUpiActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ReedemUpiDismissListener implements Response.ErrorListener {
    public final ReedemUpiActivity activity;
    public final Dialog dialog;

    public ReedemUpiDismissListener(ReedemUpiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any Volley error reaches this method, and the only response is to dismiss the dialog;
        // the error itself is not inspected.
        this.dialog.dismiss();
    }
}
