package app.launcher;

import t1.g.a.b.k.d;

public final class NoOpFailureListener implements d {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    private NoOpFailureListener() {
    }

    @Override  // t1.g.a.b.k.d
    public final void d(Exception exc) {
        // Failures are ignored.
    }
}
