/*
 * Volley request that carries a new account's sign-up form: the given name, email and uid, fixed
 * starting values, and fields read from the host fragment when Volley asks for the body.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class SignupRequest3 extends StringRequest {
    public final String name, email, uid;
    public final RandomStringGenerator userData;
    public final ReferCheckListener host;

    public SignupRequest3(ReferCheckListener host, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator userData, String name, String email, String uid) {
        super(method, url, listener, errorListener);
        this.host = host;
        this.userData = userData;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }
    @Override public Map<String, String> getParams() {
        String l, ld, n, r, coins, lifeTimeEarning;
        // New accounts start with zero logins, a disabled flag of "0", zero referrals, "-" as the
        // referrer, and 250 coins and 250 lifetime earnings.
        l = "0";
        ld = "0";
        n = "0";
        r = "-";
        coins = String.valueOf(250);
        lifeTimeEarning = String.valueOf(250);
        // The token and the fragment's password field are read when getParams runs, not when the
        // request is built.
        String token = TokenStore.getInstance(host.fragment.getActivity()).getToken();
        // A fresh six-character code is generated and upper-cased on every getParams call, so a
        // body built again carries a different code.
        String code = userData.randomString(6).toUpperCase();
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("email", email);
        map.put("coins", coins);
        map.put("uid",uid);
        map.put("lifeTimeEarning",lifeTimeEarning);
        map.put("loginCount", l);
        map.put("disabled", ld);
        map.put("referred", n);
        map.put("date", host.fragment.currentDate);
        map.put("time", host.fragment.currentTime);
        map.put("referredBy", r);
        map.put("token", token);
        map.put("password", host.fragment.passwordInput.getText().toString());
        map.put("referralCode", code);
        return map;
    }
}
