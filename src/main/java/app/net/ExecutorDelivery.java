package app.net;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {

    public final Executor mainThreadExecutor;

    public ExecutorDelivery(final Handler handler) {
        // Every delivery is posted to the handler's thread, not run on the caller's thread.
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        // This update happens on the calling thread, under the request's monitor, before the
        // delivery is posted.
        synchronized (request.g) {
            request.m_2 = true;
        }
        request.b("post-response");
        mainThreadExecutor.execute(new DeliveryRunnable(request, response, runnable));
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
            // A canceled request returns early, so neither listener is notified and the trailing
            // runnable never runs.
            if (request.y()) {
                request.j("canceled-at-delivery");
                return;
            }

            // A null error field selects the success path. Otherwise the error listener is used.
            boolean processed = (this.response.c == null);
            if (processed) {
                request.c(response.a);
            } else {
                VolleyError error = response.c;
                Response.a listener;
                // The listener is read under the same monitor as the update above. It may be null,
                // and then no error is reported.
                synchronized (request.g) {
                    listener = request.h;
                }
                if (listener != null) {
                    listener.a(error);
                }
            }

            // An intermediate response leaves the request open for a later delivery. Otherwise it
            // is finished here.
            if (response.d)
                request.b("intermediate-response");
            else {
                request.j("done");
            }

            // The runnable runs only after the request is marked finished or intermediate.
            if (runnable != null)
                runnable.run();
        }
    }
}
