/*
 * Volley string request that sends an email and password as form parameters; the caller chooses
 * the method and URL and supplies the reply and error listeners.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class LoginRequest extends StringRequest {
    public final String email;
    public final String password;

    public LoginRequest(LoginFragment login, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String email, String password) {
        super (method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    /**
     * Volley reads this map when it builds the request body, encoding each entry as a form field;
     * it holds exactly the two fields "email" and "password".
     */
    @Override
    public Map<String, String> getParams() {

        HashMap<String, String> params = new HashMap<> ();

        params.put ("email", email);
        params.put ("password", password);

        return params;
    }
}
