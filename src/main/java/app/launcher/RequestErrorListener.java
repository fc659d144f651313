package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

/**
 * Shows a generic retry toast for any request failure, whatever the error.
 */
public class RequestErrorListener implements q.a {
    public final LoginResponseListener owner;

    public RequestErrorListener(LoginResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(u volleyError) {
        // The context is reached through a chain of outer references, so each must be non-null
        // here.
        Toast.makeText(owner.outer.outer.parent.outer.l(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
