package app.auth;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends t1.c.b.x.l {
    public final String referralCode;
    // Request that sends the referral code
    public ReferralCodeRequest(ReferralSync referralSync, int post, String fetchReferralDataUrl, t1.c.b.q.b<String> responseListener, t1.c.b.q.a errorListener_2, String referralCode) {
        super(post, fetchReferralDataUrl, responseListener, errorListener_2);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("code", referralCode);
        return hashMap;
    }
}
