package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

/**
 * Error listener that shows a fixed "Try Again Later" toast.
 */
public class TryAgainToastListener implements q.a{

    public final LoginDialogHolder owner;

    public TryAgainToastListener(LoginDialogHolder owner){
        this.owner=owner;
    }

    @Override
    public void a(u error) {
        Toast.makeText(owner.outer.parent.outer.l(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
