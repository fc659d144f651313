/*
 * Volley string request that sends the fixed form parameter banner=4 and delivers the reply text
 * to the given listener and error listener. It also stores the FlipCardActivity passed in.
 */
package app.launcher;

import com.galmenia.aio.Everycash.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FlipCardBannerRequest extends StringRequest {

    public final FlipCardActivity activity;

    public FlipCardBannerRequest(FlipCardActivity activity, int method, String url,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        // Volley reads getParams when it builds a form-encoded body, so the parameter is sent only
        // for methods that carry a body, such as POST. A new map is built on each call.
        Map<String, String> params = new HashMap<>();
        params.put( "banner","4" );
        return params;
    }
}
