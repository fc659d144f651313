package app.auth;

import t1.c.b.u;

public final class NoOpErrorListener implements t1.c.b.q.a {
    public static final NoOpErrorListener instance = new NoOpErrorListener();

    private NoOpErrorListener() {
    }

    @Override
    public final void a(u volleyError) {
    }
}
