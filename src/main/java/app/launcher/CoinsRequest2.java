package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley request that posts the user's code and the updated coin totals as form parameters.
 */
public class CoinsRequest2 extends StringRequest {
    public final CoinsResponseListener owner;
    public final int coins;
    public final int lifeTimeEarning;

    public CoinsRequest2(CoinsResponseListener owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int coins, int lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    // overriding getParams() to pass our parameters
    @Override
    public Map<String, String> getParams() {
        // both totals are sent raised by 20
        int cash = coins + 20;
        // Example: coins 100 and lifeTimeEarning 350 are sent as "120" and "370". The int addition
        // wraps past Integer.MAX_VALUE.
        int slifeTimeEarning = lifeTimeEarning + 20;
        String scash = String.valueOf(cash);
        String slife = String.valueOf(slifeTimeEarning);
        // The code is read through the owner chain when Volley builds the body.
        Map<String, String> params = new HashMap<String, String>();

        // on below line we are passing our key
        // and value pair to our parameters.
        params.put("code", owner.screen.outer.code);
        params.put("coins", scash);
        params.put("lifeTimeEarning", slife);

        // at last we are returning our params.
        return params;
    }
}
