/*
 * When a Volley request fails, it dismisses the registration fragment's progress dialog and shows
 * the error's message in a short toast.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorToastListener implements Response.ErrorListener {
    public final RegisterFragment2 fragment;

    public ErrorToastListener(RegisterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
