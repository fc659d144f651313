/*
 * Holds retry settings: a mutable timeout, fixed retry values and a counter.
 */
package app.net;

public class RetryPolicy {
    public int timeoutMs = 2500;

    public final int maxRetries = 1;

    public final float backoffMultiplier = 1f;

    public int currentRetryCount;

    public RetryPolicy() {}
}
