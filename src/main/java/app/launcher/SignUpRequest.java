/*
 * Volley string request that registers a new account. The caller supplies the name, email and uid,
 * along with the login form holder. When Volley asks for the body, the request fills in the
 * remaining fields from the holder's fragment, the token store and a random referral code.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class SignUpRequest extends StringRequest {
    public final RandomStringGenerator generator;
    public final String name,email;
    public final String uid;
    public final LoginDialogHolder form;

    public SignUpRequest(LoginDialogHolder form, int post, String url, Response.Listener response, Response.ErrorListener errorResponse, RandomStringGenerator generator, String name, String email, String uid) {
        super(post, url, response, errorResponse);
        this.form = form;
        this.generator = generator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }
    @Override
    public Map<String, String> getParams()
    {
        // A new account starts with 250 coins, and the same 250 is sent as lifeTimeEarning. The
        // "0" string is sent for both loginCount and disabled, and referred is "1".
        String coin = String.valueOf(250);
        String lifeTimeEarning = String.valueOf(0);
        String referred = String.valueOf(1);
        // The context is reached through form.listener.host.fragment, and getContext() returns
        // null if that fragment is not attached.
        String token = TokenStore.getInstance(form.listener.host.fragment.getContext()).getToken();
        // Six random characters are upper-cased below, so for example a9bk2z becomes A9BK2Z.
        String referralCode = generator.randomString(6);

        referralCode = referralCode.toUpperCase();

        Map<String,String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coin);
        params.put("uid", uid);
        params.put("lifeTimeEarning", coin);
        params.put("loginCount", lifeTimeEarning);
        params.put("disabled", lifeTimeEarning);
        params.put("referred", referred);
        params.put("date", form.listener.host.fragment.currentDate);
        params.put("time", form.listener.host.fragment.currentTime);
        params.put("referredBy", form.code);
        params.put("token", token);
        // The password, date and time are read from the fragment at the moment Volley builds the
        // body, not when this request was constructed.
        params.put("password", form.listener.host.fragment.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }
}
