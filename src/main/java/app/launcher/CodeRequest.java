/*
 * Volley string request that sends a single form field, code, holding the value given to the
 * constructor.
 */
package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CodeRequest extends StringRequest {
    public final String code;

    public CodeRequest(OfferActivity.OfferAdapter offer, int post, String url, Response.Listener<String> response, Response.ErrorListener errorResponse, String code) {
        super(post, url, response, errorResponse);
        this.code = code;
    }
    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<>();
        // Volley reads these parameters when it builds the request body, so the code sent is the
        // one fixed at construction.
        params.put("code", code);
        return params;
    }
}
