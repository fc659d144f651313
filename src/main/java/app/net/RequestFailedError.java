/*
 * A Volley error built from a network response; getMessage returns the superclass's message
 * unchanged.
 */
package app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class RequestFailedError extends VolleyError {
    public RequestFailedError(NetworkResponse response) {
        super(response);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
