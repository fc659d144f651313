package app.auth;

public final class NoOpStringListener implements t1.c.b.q.b<String> {
    public static final NoOpStringListener instance = new NoOpStringListener();

    private NoOpStringListener() {
    }

    @Override
    public final void a(String string) {
    }
}
