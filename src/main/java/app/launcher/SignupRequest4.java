/*
 * Builds the form fields for a signup request from the name, email and uid passed in, fixed
 * starting values, a token read from TokenStore, and a new referral code. The date, time, referrer
 * code and password come from the fragment reached through signupParams. All values are read when
 * Volley asks for the parameters, not when the request is constructed.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SignupRequest4 extends StringRequest {

    public final SignupParams signupParams;
    public final RandomStringGenerator tokenGenerator;
    public final String name;
    public final String email;
    public final String uid;

    public SignupRequest4(SignupParams signupParams, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator tokenGenerator, String name, String email, String uid) {
        super (method, url, listener, errorListener);
        this.signupParams = signupParams;
        this.tokenGenerator = tokenGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public Map<String, String> getParams() {
        // The same "250" is sent as both coins and lifeTimeEarning, so a new account starts with
        // equal balance and lifetime total.
        String coins = String.valueOf (250);
        // This "0" is sent for both loginCount and disabled.
        String disabled = String.valueOf (0);
        String referred = String.valueOf (1);
        // TokenStore is looked up through the fragment's activity, so the fragment must still be
        // attached when Volley reads the parameters.
        String token = TokenStore.getInstance (signupParams.listener.host.fragment.getActivity ()).getToken ();
        // A new six-character code is drawn on every call and upper-cased before it is sent.
        String referralCode = tokenGenerator.randomString (6).toUpperCase ();


        HashMap<String, String> params = new HashMap<> ();
        params.put ("name", name);
        params.put ("email", email);
        params.put ("coins", coins);
        params.put ("uid", uid);
        params.put ("lifeTimeEarning", coins);
        params.put ("loginCount", disabled);
        params.put ("disabled", disabled);
        params.put ("referred", referred);
        params.put ("date", signupParams.listener.host.fragment.currentDate);
        params.put ("time", signupParams.listener.host.fragment.currentTime);
        params.put ("referredBy", signupParams.code);
        params.put ("token", token);
        params.put ("password", signupParams.listener.host.fragment.passwordInput.getText ().toString ()); //PASSWORD
        params.put ("referralCode", referralCode);

        return params;
    }
}
