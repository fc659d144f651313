/*
 * Volley string request whose form parameters always carry banner set to 7; the caller chooses the
 * method, URL and listeners.
 */
package app.launcher;

import com.galmenia.aio.Everycash.WatchVideoActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class BannerRequest2 extends StringRequest {
    public final WatchVideoActivity videoActivity;

    public BannerRequest2(WatchVideoActivity videoActivity, int method, String uri, Response.Listener<String> response, Response.ErrorListener errorResponse) {
        super(method, uri, response, errorResponse);
        this.videoActivity = videoActivity;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<>();
        // Volley sends these parameters as a form body only for POST or PUT, so a GET request made
        // with this class sends no banner field.
        params.put("banner", "7");
        return params;
    }
}
