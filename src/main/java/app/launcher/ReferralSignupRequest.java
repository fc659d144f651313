/*
 * Volley registration request for a user who signed up with a referral code. The name, email and
 * uid come from the constructor, and the date, time, referral code and password are read from the
 * RegisterFragment. The request sends an account with 250 starting coins, marks it as referred,
 * and gives it a fresh six-character referral code of its own.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class ReferralSignupRequest extends StringRequest
{
    final public RegisterFragment host;
    final public RandomStringGenerator codeGenerator;
    final public String name;
    final public String email;
    final public String uid;
    public ReferralSignupRequest(RegisterFragment host, int method, String url,
                                   Response.Listener<String> listener,
                                   Response.ErrorListener errorListener,
                                   RandomStringGenerator codeGenerator,
                                   String name,
                                   String email,
                                   String uid)
    {
        super(method, url, listener, errorListener);
        this.host = host;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }
    /**
     * Runs when Volley builds the body, not at construction. The text fields and token are read at
     * that moment, and each call draws a new random referral code.
     */
    @Override
    public Map<String, String> getParams()
    {
        // The same 250 is sent as both the coin balance and lifetime earnings, so a new account
        // starts with both equal.
        final String coins = String.valueOf(250);
        final String zero = String.valueOf(0);
        final String token = TokenStore.getInstance(host.getContext()).getToken();
        final String ownReferralCode = codeGenerator.randomString(6);

        final Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("email", email);
        map.put("coins", coins);
        map.put("uid", uid);
        map.put("lifeTimeEarning", coins);
        map.put("loginCount", zero);
        map.put("disabled", zero);
        // 1 marks the account as referred, and referredBy below holds the code that was typed in.
        map.put("referred", String.valueOf(1));
        map.put("date", host.currentDate);
        map.put("time", host.currentTime);
        map.put("referredBy", host.codeInput.getText().toString());
        map.put("token", token);
        map.put("password", host.passwordInput.getText().toString());
        // Uppercasing a six-character code such as "a9bk2x" sends "A9BK2X".
        map.put("referralCode", ownReferralCode.toUpperCase());
        return map;
    }
}
