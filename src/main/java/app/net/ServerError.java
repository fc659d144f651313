package app.net;

/**
 * Any catch for ResponseError also catches this type.
 */
public class ServerError extends ResponseError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
