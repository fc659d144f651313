/*
 * When a request fails, shows "Try Again Later" on the fragment reached through
 * owner.screen.outer.listener.host.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TryAgainErrorListener2 implements Response.ErrorListener {
    public final CoinsResponseListener owner;

    public TryAgainErrorListener2(CoinsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse( VolleyError error) {
        // Unlike the login and registration error listeners, this one dismisses no progress
        // dialog.
        Toast.makeText(this.owner.screen.outer.listener.host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
