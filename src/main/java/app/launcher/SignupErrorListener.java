/*
 * Volley error listener for the sign-up step. It reaches the fragment through
 * holder.owner.listener.host, dismisses its progress dialog and shows a retry toast.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SignupErrorListener implements Response.ErrorListener {

    public final RegisterResponseListener4 holder;

    public SignupErrorListener(RegisterResponseListener4 holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The chain is read on each error, so it reflects the fragment current at the time the
        // error arrives.
        holder.owner.listener.host.fragment.progressDialog.dismiss();
        Toast.makeText(holder.owner.listener.host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
