/*
 * On a Volley error, closes the fragment's progress dialog and toasts the error message; the "" +
 * message concatenation turns a null message into the text "null".
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener3 implements Response.ErrorListener {

    public final ReferCheckListener host;

    public ErrorToastListener3(ReferCheckListener l) {
        this.host = l;
    }

    @Override public void onErrorResponse(VolleyError error) {
        host.fragment.progressDialog.dismiss();
        Toast.makeText(host.fragment.getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
