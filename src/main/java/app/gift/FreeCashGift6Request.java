/*
 * Volley string request whose parameters are fixed: AppUtils.paramsOf built from "id" and "other".
 * Method, URL, success and error listeners pass straight to StringRequest.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.FreeCashGift6;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FreeCashGift6Request extends StringRequest {
    public FreeCashGift6Request(FreeCashGift6.RewardTask rewardTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Volley reads this map when building a POST or PUT body; its values are constants.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
