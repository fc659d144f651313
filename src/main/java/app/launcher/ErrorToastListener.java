package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

public class ErrorToastListener implements q.a {
    public final RegisterFragment2 fragment;

    public ErrorToastListener(RegisterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        Toast.makeText(fragment.getContext(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
