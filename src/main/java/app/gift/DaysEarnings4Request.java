/*
 * Volley string request posting fixed parameters from AppUtils.paramsOf with "id" and "other".
 * Method, URL and listeners are handed unchanged to the StringRequest constructor.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.DaysEarnings4;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class DaysEarnings4Request extends StringRequest {
    public DaysEarnings4Request(DaysEarnings4.RewardRequestTask rewardRequestTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Consulted by Volley when it encodes a POST or PUT body; the result does not change between
     * calls.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
