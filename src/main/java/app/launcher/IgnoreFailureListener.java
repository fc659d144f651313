package app.launcher;

import t1.g.a.b.k.d;

public final class IgnoreFailureListener implements d {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    private IgnoreFailureListener() {
    }

    @Override
    public final void d(Exception exception) {
        // Failures are ignored.
    }
}
