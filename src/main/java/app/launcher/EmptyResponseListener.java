/*
 * Stateless Volley listener shared through INSTANCE. Its callback only casts the response to
 * String and keeps nothing.
 */
package app.launcher;

import com.android.volley.Response;

public final class EmptyResponseListener implements Response.Listener {
    public static final EmptyResponseListener INSTANCE = new EmptyResponseListener();

    private EmptyResponseListener() {
    }

    @Override
    public final void onResponse(Object obj) {
        // A response that is not a String would throw ClassCastException here.
        String str = (String) obj;
    }
}
