/*
 * Volley string request whose form data is always AppUtils.paramsOf("id", "other"). Method, URL
 * and success and error listeners go unchanged to StringRequest.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.FreeCashGift3;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FreeCashGift3Request extends StringRequest {
    public FreeCashGift3Request(FreeCashGift3.ClaimRewardTask claimRewardTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Volley consults this while encoding a POST or PUT body; it yields the same fixed values each
     * time.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
