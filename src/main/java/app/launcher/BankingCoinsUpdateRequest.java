/*
 * Volley string request that posts a user's coin balance and lifetime earning as form fields, with
 * the email taken from the BankingReedemActivityu that created it.
 */
package app.launcher;

import com.galmenia.aio.Everycash.BankingReedemActivityu;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class BankingCoinsUpdateRequest extends StringRequest {
    public final BankingReedemActivityu activity;
    public final String coins;
    public final String lifeTimeEarning;

    public BankingCoinsUpdateRequest(BankingReedemActivityu activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls this while building the body, so activity.email is read at send time, not
        // when the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
