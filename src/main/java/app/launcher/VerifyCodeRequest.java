/*
 * Volley string request whose form body carries one field, "code", taken from the owning
 * listener's owner when the body is built.
 */
package app.launcher;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class VerifyCodeRequest extends StringRequest {
    public final RegisterResponseListener4 owner;

    public VerifyCodeRequest(RegisterResponseListener4 owner, int i, String str, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(i, str, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // The code is read at body-build time, so it reflects the value current when Volley sends
        // the request.
        hashMap.put("code", this.owner.owner.code);
        return hashMap;
    }
}
