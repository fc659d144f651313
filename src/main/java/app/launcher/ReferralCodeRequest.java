/*
 * Volley string request that sends one form parameter, "referralCode", set from the constructor
 * argument; the response and any error go to the listeners passed in.
 */
package app.launcher;

import com.galmenia.aio.Everycash.ReferralEarnings;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ReferralCodeRequest extends StringRequest {


    public final String referralCode;
    public final ReferralEarnings earnings;

    public ReferralCodeRequest(ReferralEarnings earnings,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String referralCode) {
        super(method, url, listener, errorListener);
        this.earnings = earnings;
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("referralCode", referralCode);
        return params;
    }
}
