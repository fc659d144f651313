package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

public class RegisterErrorListener implements q.a {

    public final RegisterFragment fragment;

    public RegisterErrorListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {

        Toast.makeText(fragment.l(), error.getMessage() + "", Toast.LENGTH_SHORT).show();

    }
}
