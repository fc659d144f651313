/*
 * Volley error handler for a login request that dismisses the fragment's progress dialog, reached
 * through the owner's listener and host, then shows a "Try Again Later" toast on that fragment's
 * activity.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TryAgainToastListener implements Response.ErrorListener{

    public final LoginDialogHolder owner;

    public TryAgainToastListener(LoginDialogHolder owner){
        this.owner=owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.listener.host.fragment.progressDialog.dismiss();
        Toast.makeText(owner.listener.host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
