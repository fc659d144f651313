/*
 * Volley error handler that shows a short retry toast for any failed request, whatever the error
 * type.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {
    public final LoginResponseListener owner;

    public RequestErrorListener(LoginResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The toast's context is the fragment's host activity at the time the error arrives,
        // reached through the owner chain.
        Toast.makeText(owner.outer.listener.host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
