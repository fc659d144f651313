package app.view.callback;

/**
 * Result of a plain video ("d" ads): the amount earned, or a failure.
 */
public interface VideoCallback {

    void onCompleted(int amount);

    void onFailed();
}
