/*
 * Volley string request whose form body is one field, code, read from the owner's outer object.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CodeRequest2 extends StringRequest {
    public final LoginResponseListener owner;

    public CodeRequest2(LoginResponseListener owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    /**
     * Volley calls this when it builds a POST or PUT body, so the code value is read at send time
     * rather than at construction.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", owner.outer.code);
        return map;
    }
}
