package app.auth;

import t1.c.b.u;

public final class NoOpUnitListener implements t1.c.b.q.a {
    public static final NoOpUnitListener instance = new NoOpUnitListener();

    private NoOpUnitListener() {
    }

    @Override
    public final void a(u volleyError) {
    }
}
