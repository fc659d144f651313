/*
 * Volley error callback for registration that dismisses the fragment's progress dialog, then
 * toasts the error message. The appended "" turns a null message into the text "null".
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegisterErrorListener implements Response.ErrorListener {

    public final RegisterFragment fragment;

    public RegisterErrorListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), error.getMessage() + "", Toast.LENGTH_SHORT).show();

    }
}
