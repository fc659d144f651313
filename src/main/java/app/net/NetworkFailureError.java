package app.net;

public class NetworkFailureError extends VolleyError {

    /**
     * This type has one constructor without a cause and one that keeps the given cause.
     */
    public NetworkFailureError() {
    }

    public NetworkFailureError(Throwable cause) {
        super(cause);
    }

}
