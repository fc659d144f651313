package app.launcher;

import t1.c.b.q;
import t1.c.b.u;

public final class NoOpErrorListener2 implements q.a {
    public static final NoOpErrorListener2 instance = new NoOpErrorListener2();

    @Override
    public final void a(u error) {
    }

    private NoOpErrorListener2() {
    }
}
