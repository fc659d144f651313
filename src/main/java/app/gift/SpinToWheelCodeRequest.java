/*
 * Volley string request whose body holds a single "code" parameter. The code is fixed when the
 * request is constructed.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.SpinToWheel;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SpinToWheelCodeRequest extends StringRequest {
    public final SpinToWheel spinToWheel;
    public final String code;

    public SpinToWheelCodeRequest(SpinToWheel spinToWheel, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener, String code) {
        super(method, url, successListener, errorListener);
        this.spinToWheel = spinToWheel;
        this.code = code;
    }

    /**
     * Volley calls this for POST or PUT bodies; a fresh one-entry map is built each time from the
     * stored code.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        return map;
    }
}
