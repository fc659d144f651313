/*
 * When a Volley request fails, it closes the dialog held by the given CoinsUpdateListener and
 * ignores the error details.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DismissDialogErrorListener implements Response.ErrorListener {
    public final CoinsUpdateListener account;

    public DismissDialogErrorListener(CoinsUpdateListener account) {
        this.account = account;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        account.dialog.dismiss();
    }
}
