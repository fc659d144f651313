/*
 * Puts one request onto a blocking queue when run, waiting until the queue has room.
 */
package app.net;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;

public class RequestEnqueueTask implements Runnable {

    public final BlockingQueue<Request<?>> queue;
    public final Request request;

    public RequestEnqueueTask(BlockingQueue<Request<?>> queue, Request request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            queue.put(request);
        } catch (InterruptedException e) {
            // On interruption the request is not queued, and the thread's interrupt flag is
            // restored so code further up can see it.
            Thread.currentThread().interrupt();
        }

    }
}
