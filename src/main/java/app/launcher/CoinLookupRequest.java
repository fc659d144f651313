/*
 * Volley POST request whose form body carries the user's code plus coin and lifetime-earning
 * totals, each raised by 20 from the values the request was built with.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinLookupRequest extends StringRequest {
    public final int coins, lifeTimeEarning;
    public final CoinLookupResponseListener owner;

    
    public CoinLookupRequest(CoinLookupResponseListener l, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int coinFound, int lifeTimeEarningFound) {
        super(method, url, listener, errorListener);
        this.owner = l;
        coins = coinFound;
        lifeTimeEarning = lifeTimeEarningFound;
    }

    @Override public Map<String, String> getParams() {
        int c, l;
        // Example: built with 100 coins and 500 lifetime earnings, the body sends "120" and "520";
        // values within 20 of Integer.MAX_VALUE wrap to negative numbers.
        c = coins + 20;
        l = lifeTimeEarning + 20;
        String s1, s2;
        s1 = String.valueOf(c);
        s2 = String.valueOf(l);
        Map<String, String> r = new HashMap<>();
        r.put("code", owner.host.owner.code);
        r.put("coins", s1);
        r.put("lifeTimeEarning", s2);
        return r;
    }
}
