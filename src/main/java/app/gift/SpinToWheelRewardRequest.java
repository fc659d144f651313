/*
 * Volley string request that sends email, coins and lifeTimeEarning as form parameters. All three
 * are strings fixed in the constructor.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.SpinToWheel;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SpinToWheelRewardRequest extends StringRequest {
    public final SpinToWheel spinToWheel;
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    /**
     * coins and lifeTimeEarning arrive already formatted as strings, so any scaling or arithmetic
     * must be done by the caller before construction.
     */
    public SpinToWheelRewardRequest(SpinToWheel spinToWheel, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, successListener, errorListener);
        this.spinToWheel = spinToWheel;
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Copies the three stored strings unchanged into a new map on each call; keys must match
        // what the server expects.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("coins", coins);
        map.put("lifeTimeEarning", lifeTimeEarning);
        return map;
    }
}
