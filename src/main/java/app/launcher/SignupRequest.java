/*
 * Volley string request for sign-up. It carries the name, email and uid it was built with, and
 * supplies them as form parameters together with date, time, password and token taken from
 * RegisterFragment2 and TokenStore.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class SignupRequest extends StringRequest {
    public final String email;
    public final String name;
    public final RandomStringGenerator codeGenerator;
    public final RegisterFragment2 signupActivity;
    public final String uid;

    public SignupRequest(RegisterFragment2 signupActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator codeGenerator, String name, String email, String uid) {
        super(method, url, listener, errorListener);
        this.signupActivity = signupActivity;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public Map<String, String> getParams() {
        // getParams runs each time Volley needs the body, so every value is read fresh on each
        // call, including a newly generated referral code.
        String str = signupActivity.currentDate;
        // The value "250" is sent as both the starting coins and the lifetime earning.
        String sign = String.valueOf(250);
        // The value "0" fills loginCount, disabled and referred.
        String date = String.valueOf(0);
        String signupToken = TokenStore.getInstance(signupActivity.getActivity()).getToken();
        // The referral code is six random characters from the generator, upper-cased, for example
        // "ab3xq9" becomes "AB3XQ9".
        String referralCode = codeGenerator.randomString(6).toUpperCase();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("email", email);
        map.put("coins", sign);
        map.put("uid", uid);
        map.put("lifeTimeEarning", sign);
        map.put("loginCount", date);
        map.put("disabled", date);
        map.put("referred", date);
        map.put("date", str);
        map.put("time", signupActivity.currentTime);
        map.put("referredBy", "-");
        map.put("token", signupToken);
        map.put("password", signupActivity.passwordInput.getText().toString());
        map.put("referralCode", referralCode);
        return map;
    }
}
