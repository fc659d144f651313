package app.launcher;

import t1.g.a.b.k.e;

public final class IgnoreSuccessListener implements e {
    public static final IgnoreSuccessListener INSTANCE = new IgnoreSuccessListener();

    private IgnoreSuccessListener() {
    }

    @Override
    public final void b(Object obj) {
        // Nothing to do on success.
    }
}
