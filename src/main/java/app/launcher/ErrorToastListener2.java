package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

public class ErrorToastListener2 implements q.a {
    public final RegisterFragment.RegisterResponseListener host;

    public ErrorToastListener2(RegisterFragment.RegisterResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(u error) {
        Toast.makeText(host.fragment.l(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
