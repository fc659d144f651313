/*
 * A Volley error for network failures, built with or without a cause.
 */
package app.net;

import com.android.volley.VolleyError;

public class NetworkFailureError extends VolleyError {

    public NetworkFailureError() {
    }

    public NetworkFailureError(Throwable cause) {
        super(cause);
    }

}
