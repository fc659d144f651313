/*
 * Posts a single form field, id, to the updateLikesUrl endpoint with Volley and ignores the reply,
 * whether it succeeds or fails.
 */
package app.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.VolleyError;

public class UserIdSender {

    public static Context context;

    public UserIdSender(Context context) {
        UserIdSender.context = context;
    }

    /**
     * Each call builds a new queue from the static context set by the most recent constructor
     * call. Caching is off for this request, and the queue's cache is emptied before the add, so
     * no stored entry is reused for it.
     */
    public void postUserId(final String userId) {
        com.android.volley.Request<String> request = new com.android.volley.toolbox.StringRequest(1, ApiEndpoints.updateLikesUrl, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", userId);
                return params;
            }
        };
        com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        request.setShouldCache(false);
        queue.getCache().clear();
        queue.add(request);
    }

}
