/*
 * Volley string request whose POST or PUT form body is a single banner parameter. The caller
 * supplies the method, URL and callbacks, and the OfferActivity is kept in a field.
 */
package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class OfferBannerRequest extends StringRequest {
    public final OfferActivity activity;

    public OfferBannerRequest(OfferActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Builds a one-entry map through AppUtils each time Volley asks for parameters.
     */
    @Override
    public Map<String, String> getParams() {
        // request parameters: banner=5
        return AppUtils.singletonMap("banner", "5");
    }
}
