package app.launcher;

import t1.c.b.q;
import t1.c.b.u;

public class DismissDialogErrorListener2 implements q.a {
    public final CoinsUpdateResponseListener host;

    public DismissDialogErrorListener2(CoinsUpdateResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(u error) {
        host.dialog.dismiss();
    }
}
