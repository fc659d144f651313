package app.view.callback;

/**
 * Result of a rewarded video ("c" ads): the amount earned, or a failure.
 */
public interface RewardCallback {

    void onCompleted(int amount);

    void onFailed();
}
