package com.android.volley;

/**
 * Gives app.net.ExecutorDelivery, the app's copy of Volley's delivery kept outside this package,
 * the two Request members that Volley keeps for its own package.
 */
public final class RequestAccess {

    public static void finish(Request<?> request, String tag) {
        request.finish(tag);
    }

    @SuppressWarnings("unchecked")
    public static void deliverResponse(Request request, Object result) {
        request.deliverResponse(result);
    }
}
