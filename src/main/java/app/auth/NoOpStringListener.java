/*
 * Shared, stateless response listener that discards every string reply; the private constructor
 * forces use of instance.
 */
package app.auth;

public final class NoOpStringListener implements com.android.volley.Response.Listener<String> {
    public static final NoOpStringListener instance = new NoOpStringListener();

    private NoOpStringListener() {
    }

    @Override
    public final void onResponse(String string) {
    }
}
