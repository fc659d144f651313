/*
 * Volley error callback that shows a short "Try Again Later" toast on any request failure,
 * whatever the error. Its context is found by following self.host.owner.listener.host.fragment to
 * that fragment's activity.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TryAgainErrorListener implements Response.ErrorListener {

    public final CoinLookupResponseListener self;

    public TryAgainErrorListener(CoinLookupResponseListener coinLookupResponseListener) {
        this.self=coinLookupResponseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(self.host.owner.listener.host.fragment.getActivity(),"Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
