/*
 * Volley string request that posts the fields for a new account. The name, email and uid come from
 * the constructor. The other fields come from the holder's fragment, the token store and the
 * random code generator when Volley reads the parameters.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class SignupRequest2 extends StringRequest {
    public final RandomStringGenerator codeGenerator;
    public final GoogleAccountCheckListener holder;
    public final String name;
    public final String email;
    public final String uid;

    public SignupRequest2(GoogleAccountCheckListener registerResponseListener, int method, String url, Response.Listener homePage, Response.ErrorListener share, RandomStringGenerator codeGenerator, String name, String facebookEmail, String id) {
        super(method, url, homePage, share);
        this.holder = registerResponseListener;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = facebookEmail;
        this.uid = id;
    }

    // Parameters posted for the new account
    @Override
    public Map<String,String> getParams() {
        // The same "250" string serves as both the coin balance and the lifetime earnings, while
        // "0" is used for the login count and for both flags.
        String coins = String.valueOf(250);
        String disabled = String.valueOf(0);
        // The token lookup goes through the fragment's current activity, so the fragment needs to
        // be attached whenever the body is built.
        String token = TokenStore.getInstance(this.holder.fragment.getActivity()).getToken();
        // Each call makes a new six-character code and upper-cases it, so repeated reads of the
        // parameters give different referral codes.
        String referralCode = this.codeGenerator.randomString(6).toUpperCase();
        Map<String, String> params = new HashMap<>();
        params.put("name", this.name);
        params.put("email", this.email);
        params.put("coins", coins);
        params.put("uid", this.uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", disabled);
        params.put("disabled", disabled);
        params.put("referred", disabled);
        params.put("date", this.holder.fragment.currentDate);
        params.put("time", this.holder.fragment.currentTime);
        params.put("referredBy", "-");
        params.put("token", token);
        // The password field is read from the input at the moment Volley builds the body, not when
        // the request object is created.
        params.put("password", this.holder.fragment.passwordInput.getText().toString());
        params.put("referralCode", referralCode);
        return params;
    }
}
