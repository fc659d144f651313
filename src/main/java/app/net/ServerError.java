package app.net;

import com.android.volley.NetworkResponse;

/**
 * Any catch for Volley's ServerError also catches this type.
 */
public class ServerError extends com.android.volley.ServerError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
