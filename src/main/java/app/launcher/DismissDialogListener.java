/*
 * Volley error listener that closes the dialog it was given whenever a request fails, without
 * inspecting or showing the error.
 */
package app.launcher;

import android.app.Dialog;

import com.galmenia.aio.Everycash.BankingReedemActivityu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DismissDialogListener implements Response.ErrorListener {
    public final BankingReedemActivityu activity;
    public final Dialog dialog;

    public DismissDialogListener(BankingReedemActivityu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog must still be attached to a window when this runs for the dismissal to take
        // effect.
        dialog.dismiss();
    }
}
