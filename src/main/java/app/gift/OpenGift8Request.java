/*
 * Volley string request that sends fixed parameters built by AppUtils.paramsOf from "id" and
 * "other". Method, URL and both listeners are forwarded to StringRequest.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.OpenGift8;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class OpenGift8Request extends StringRequest {
    public OpenGift8Request(OpenGift8.RewardClaimTask rewardClaimTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Volley consults this when encoding a POST or PUT body; it never varies between calls.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
