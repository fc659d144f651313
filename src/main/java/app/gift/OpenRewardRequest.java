/*
 * Volley string request with a fixed form body built by AppUtils.paramsOf from "id" and "other".
 * Method, URL and the two listeners go directly to StringRequest.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.OpenReward;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class OpenRewardRequest extends StringRequest {
    public OpenRewardRequest(OpenReward.RewardRequestTask rewardRequestTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Volley reads this while encoding a POST or PUT body; the values are literals that never
     * change per instance.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
