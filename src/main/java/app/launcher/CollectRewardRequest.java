/*
 * Volley string request whose form parameters are one fixed entry. The CollectReward it receives
 * is stored, and the response and error listeners are passed straight to the base request.
 */
package app.launcher;

import com.galmenia.aio.Everycash.CollectReward;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CollectRewardRequest extends StringRequest {

    public final CollectReward reward;

    public CollectRewardRequest(CollectReward collectReward, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        reward = collectReward;
    }

    // Parameters posted with the request
    @Override
    public Map<String, String> getParams() {
        // Volley reads these for POST or PUT bodies; the same fixed one-entry map comes back on
        // each call.
        return AppUtils.singletonMap("banner", "2");
    }
}
