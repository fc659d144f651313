package app.gift;

import com.galmenia.aio.Everycash.Earnings.OpenGift6;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

/**
 * Request whose body parameters come only from t(); the reward task passed to the constructor is
 * not kept.
 */
public class OpenGiftRequest extends l {
    public OpenGiftRequest(OpenGift6.RewardRequestTask rewardTask, int method, String url, q.b listener, q.a errorListener) {
        super(method, url, listener, errorListener);
    }

    // key/value pairs handed to the request
    @Override
    public Map<String, String> t()
    {
        // Builds a new map on every call, so the body always carries just id=other.
        Map<String, String> params = new HashMap<>();
        params.put("id","other");
        return params;
    }
}
