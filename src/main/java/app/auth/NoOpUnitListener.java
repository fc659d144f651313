/*
 * Singleton Volley error listener that does nothing on failure; callers reach it only through
 * instance.
 */
package app.auth;

import com.android.volley.VolleyError;

public final class NoOpUnitListener implements com.android.volley.Response.ErrorListener {
    public static final NoOpUnitListener instance = new NoOpUnitListener();

    private NoOpUnitListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
