package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

public class SignupErrorListener implements q.a {

    public final RegisterResponseListener4 holder;

    public SignupErrorListener(RegisterResponseListener4 holder) {
        this.holder = holder;
    }

    @Override
    public void a(u error) {
        Toast.makeText(holder.owner.outer.host.outer.l(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
