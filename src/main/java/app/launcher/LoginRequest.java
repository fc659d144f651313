package app.launcher;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class LoginRequest extends l {
    public final String email;
    public final String password;

    public LoginRequest(LoginScreen login, int method, String url, q.b listener, q.a errorListener, String email, String password) {
        super (method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    @Override
    public Map<String, String> t() {

        HashMap<String, String> params = new HashMap<> ();

        params.put ("email", email);
        params.put ("password", password);

        return params;
    }
}
