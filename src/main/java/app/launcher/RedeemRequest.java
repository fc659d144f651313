/*
 * A Volley string request that posts a redeem update as form parameters: the email from the
 * account's activity, plus the coins and lifeTimeEarning strings fixed at construction.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RedeemRequest extends StringRequest {
    public final CoinsUpdateListener account;
    public final String coins;
    public final String lifeTimeEarning;
    public RedeemRequest(CoinsUpdateListener account, int method, String url, Response.Listener listener, Response.ErrorListener errorListener
                         , String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.account = account;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> account = new HashMap<>();
        account.put("email", this.account.activity.email);
        account.put("coins", coins);
        account.put("lifeTimeEarning", lifeTimeEarning);
        return account;
    }
}
