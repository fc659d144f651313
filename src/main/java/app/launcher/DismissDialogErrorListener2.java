/*
 * Volley error listener that dismisses the dialog held by its CoinsUpdateResponseListener whenever
 * a request fails, whatever the error.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DismissDialogErrorListener2 implements Response.ErrorListener {
    public final CoinsUpdateResponseListener host;

    public DismissDialogErrorListener2(CoinsUpdateResponseListener host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.dialog.dismiss();
    }
}
