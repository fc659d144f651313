/*
 * Delivers Volley request results to listeners on the thread that owns a given Handler. Both post
 * methods wrap the request and a Response in a DeliveryRunnable and post it through the
 * handler-backed executor, so delivery happens later on that thread rather than inside the caller.
 * The runnable checks cancellation, dispatches either the result or the error, finishes the
 * request unless the response is intermediate, and runs an optional extra callback last. Only
 * postResponse marks the request delivered; postError just adds a marker.
 */
package app.net;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestAccess;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {

    public final Executor mainThreadExecutor;

    public ExecutorDelivery(final Handler handler) {
        // Every command goes through handler.post, so it runs on the handler's looper thread in
        // posting order.
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void postResponse(Request<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        // The request is marked delivered and tagged before the runnable is queued, while still on
        // the calling thread.
        request.markDelivered();
        request.addMarker("post-response");
        mainThreadExecutor.execute(new DeliveryRunnable(request, response, runnable));
    }

    public void postError(Request<?> request, VolleyError error) {
        request.addMarker("post-error");
        mainThreadExecutor.execute(new DeliveryRunnable(request, Response.error(error), null));
    }

    public static class DeliveryRunnable implements Runnable {
        public final Request request;

        public final Response response;

        public final Runnable runnable;

        public DeliveryRunnable(Request request, Response response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // A request canceled after posting is finished here and neither listener nor the extra
            // runnable is called.
            if (request.isCanceled()) {
                RequestAccess.finish(request, "canceled-at-delivery");
                return;
            }

            // A null error means success; any error sends the error path instead, and a missing
            // error listener is skipped.
            boolean processed = (this.response.error == null);
            if (processed) {
                RequestAccess.deliverResponse(request, response.result);
            } else {
                VolleyError error = response.error;
                Response.ErrorListener listener;
                listener = request.getErrorListener();
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }

            // An intermediate response leaves the request open so a later, final response can
            // still be delivered and finish it.
            if (response.intermediate)
                request.addMarker("intermediate-response");
            else {
                RequestAccess.finish(request, "done");
            }

            // The extra runnable runs only after delivery and finishing, so it sees the request in
            // its final state.
            if (runnable != null)
                runnable.run();
        }
    }
}
