/*
 * Shared, stateless Volley error listener that ignores every error; callers use the single
 * instance.
 */
package app.auth;

import com.android.volley.VolleyError;

public final class NoOpErrorListener implements com.android.volley.Response.ErrorListener {
    public static final NoOpErrorListener instance = new NoOpErrorListener();

    private NoOpErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
