/*
 * A shared, stateless Play services task callback that ignores the success result; the private
 * constructor leaves INSTANCE as the single object to pass.
 */
package app.launcher;

import com.google.android.gms.tasks.OnSuccessListener;

public final class IgnoreSuccessListener implements OnSuccessListener {
    public static final IgnoreSuccessListener INSTANCE = new IgnoreSuccessListener();

    private IgnoreSuccessListener() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Nothing to do on success.
    }
}
