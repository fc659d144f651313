/*
 * Shared Volley error listener that ignores every error, for callers whose failed requests need no
 * handling.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener2 implements Response.ErrorListener {
    public static final NoOpErrorListener2 INSTANCE = new NoOpErrorListener2();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private NoOpErrorListener2() {
    }
}
