package app.net;

public class RequestEnqueueTask implements Runnable {

    public final RequestQueue queue;
    public final Request request;

    public RequestEnqueueTask(RequestQueue queue, Request request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        // If interrupted while waiting, the request is not queued and the thread's interrupt
        // status is restored for the caller.
        try {
            queue.c.put(request);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

    }
}
