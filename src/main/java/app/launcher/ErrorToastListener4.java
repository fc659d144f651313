/*
 * When a login request fails, closes the login fragment's progress dialog and toasts the error's
 * message.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener4 implements Response.ErrorListener {
    public final LoginFragment fragment;

    public ErrorToastListener4 ( LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onErrorResponse( VolleyError error) {
        this.fragment.progressDialog.dismiss();
        // A null message is appended as the text "null", so the toast still appears.
        Toast.makeText(this.fragment.getActivity(), new StringBuilder(String.valueOf("")).append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
