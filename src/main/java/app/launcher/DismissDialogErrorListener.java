package app.launcher;

import t1.c.b.q;
import t1.c.b.u;

public class DismissDialogErrorListener implements q.a {
    public final CoinsUpdateListener account;

    public DismissDialogErrorListener(CoinsUpdateListener account) {
        this.account = account;
    }

    @Override
    public void a(u error) {
        account.dialog.dismiss();
    }
}
