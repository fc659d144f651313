package app.launcher;

import t1.c.b.q;

public final class EmptyResponseListener implements q.b {
    public static final EmptyResponseListener INSTANCE = new EmptyResponseListener();

    private EmptyResponseListener() {
    }

    @Override
    public final void a(Object obj) {
        String str = (String) obj;
    }
}
