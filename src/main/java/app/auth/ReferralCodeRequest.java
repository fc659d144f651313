/*
 * Volley request that posts a single referral code, as the form field code, to the URL and with
 * the method the caller passes.
 */
package app.auth;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends com.android.volley.toolbox.StringRequest {
    public final String referralCode;
    // Request that sends the referral code
    public ReferralCodeRequest(ReferralSync referralSync, int post, String fetchReferralDataUrl, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener_2, String referralCode) {
        super(post, fetchReferralDataUrl, responseListener, errorListener_2);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        // The map is rebuilt each time Volley asks for the body and always holds just this one
        // entry.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("code", referralCode);
        return hashMap;
    }
}
