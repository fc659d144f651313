/*
 * Volley string request that posts email, coins and lifeTimeEarning as form fields;
 * CoinsUpdateResponseListener builds it for its follow-up balance update.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinsUpdateRequest extends StringRequest {
    public final CoinsUpdateResponseListener owner;
    public final String coins;
    public final String lifeTimeEarning;

    public CoinsUpdateRequest(CoinsUpdateResponseListener owner, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The email is read from the owning listener only when Volley builds the body, which is
        // why the request keeps that owner.
        params.put("email", owner.email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
