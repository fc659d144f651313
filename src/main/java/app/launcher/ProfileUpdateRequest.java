/*
 * Volley string request that sends a user's email, coin count and lifetime earnings as form
 * parameters. All three come into the constructor as strings and stay fixed for the request's
 * lifetime.
 */
package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ProfileUpdateRequest extends StringRequest{
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    public ProfileUpdateRequest(OfferActivity.OfferAdapter adapter, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.email=email;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    /**
     * Builds a new map on every call, keyed by email, coins and lifeTimeEarning; these key names
     * must match what the receiving endpoint reads.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("email",email);
        map.put("coins",coins);
        map.put("lifeTimeEarning",lifeTimeEarning);
        return map;
    }
}
