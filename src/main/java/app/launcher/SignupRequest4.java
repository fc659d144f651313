package app.launcher;

import java.util.HashMap;
import java.util.Map;

import app.auth.RandomStringGenerator;
import app.auth.TokenStore;
import t1.c.b.q;
import t1.c.b.x.l;

public class SignupRequest4 extends l {

    public final SignupParams signupParams;
    public final RandomStringGenerator tokenGenerator;
    public final String name;
    public final String email;
    public final String uid;

    public SignupRequest4(SignupParams signupParams, int method, String url, q.b listener, q.a errorListener, RandomStringGenerator tokenGenerator, String name, String email, String uid) {
        super (method, url, listener, errorListener);
        this.signupParams = signupParams;
        this.tokenGenerator = tokenGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public Map<String, String> t() {
        String coins = String.valueOf (250);
        String disabled = String.valueOf (0);
        String referred = String.valueOf (1);
        String token = TokenStore.getInstance (signupParams.owner.host.owner.l ()).getToken ();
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
        params.put ("date", signupParams.owner.host.owner.date);
        params.put ("time", signupParams.owner.host.owner.time);
        params.put ("referredBy", signupParams.referredBy);
        params.put ("token", token);
        params.put ("password", signupParams.owner.host.owner.passwordInput.getText ().toString ()); //PASSWORD
        params.put ("referralCode", referralCode);

        return params;
    }
}
