package app.gift;

import com.galmenia.aio.Everycash.Earnings.OpenGift6;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose body parameters come only from getParams(); the reward task passed to the constructor is
 * not kept.
 */
public class OpenGiftRequest extends StringRequest {
    public OpenGiftRequest(OpenGift6.RewardRequestTask rewardTask, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // key/value pairs handed to the request
    @Override
    public Map<String, String> getParams()
    {
        // Builds a new map on every call, so the body always carries just id=other.
        Map<String, String> params = new HashMap<>();
        params.put("id","other");
        return params;
    }
}
