/*
 * On a Volley error, closes the host fragment's progress dialog and toasts the error message.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener2 implements Response.ErrorListener {
    public final GoogleAccountCheckListener host;

    public ErrorToastListener2(GoogleAccountCheckListener host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.fragment.progressDialog.dismiss();
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(host.fragment.getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
