package app.launcher;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;
import app.auth.RandomStringGenerator;
import app.auth.TokenStore;

public class SignUpRequest extends l {
    public final RandomStringGenerator generator;
    public final String name,email;
    public final String uid;
    public final LoginDialogHolder form;

    public SignUpRequest(LoginDialogHolder form, int post, String url, q.b response, q.a errorResponse, RandomStringGenerator generator, String name, String email, String uid) {
        super(post, url, response, errorResponse);
        this.form = form;
        this.generator = generator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }
    @Override
    public Map<String, String> t()
    {
        String coin = String.valueOf(250);
        String lifeTimeEarning = String.valueOf(0);
        String referred = String.valueOf(1);
        String token = TokenStore.getInstance(form.owner.dialog.owner.getContext()).getToken();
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
        params.put("date", form.owner.dialog.owner.date);
        params.put("time", form.owner.dialog.owner.time);
        params.put("referredBy", form.referredBy);
        params.put("token", token);
        params.put("password", form.owner.dialog.owner.passwordField.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }
}
