/*
 * Volley string request whose form body comes from AppUtils.paramsOf("id", "other"). Method, URL
 * and the two listeners are passed unchanged to StringRequest.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.DaysEarnings1;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class DaysEarnings1Request extends StringRequest {
    public DaysEarnings1Request(DaysEarnings1.RequestTask requestTask, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Volley calls this when building a POST or PUT body; every instance returns the same fixed
     * pairing.
     */
    @Override
    public Map<String, String> getParams() {
        return AppUtils.paramsOf(
                "id", "other"
        );
    }
}
