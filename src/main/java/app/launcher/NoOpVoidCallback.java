package app.launcher;

import t1.g.a.b.k.e;

/**
 * A no-op callback for void operations.
 */
public final class NoOpVoidCallback implements e {
    public static final NoOpVoidCallback instance = new NoOpVoidCallback();

    private NoOpVoidCallback() {
    }

    @Override
    public final void b(Object result) {
        // no-op
    }
}
