package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

public class ErrorToastListener3 implements q.a {

    public final ReferCheckListener host;

    public ErrorToastListener3(ReferCheckListener l) {
        this.host = l;
    }

    @Override public void a(u error) {
        Toast.makeText(host.outer.l(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
