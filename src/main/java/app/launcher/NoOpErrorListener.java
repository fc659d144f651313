/*
 * Shared Volley error listener that ignores every failure; the private constructor leaves INSTANCE
 * as the only object.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    private NoOpErrorListener() { }

    @Override
    public final void onErrorResponse(VolleyError error) {}
}
