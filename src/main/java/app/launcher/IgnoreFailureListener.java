/*
 * A shared, stateless Play services task callback that discards any failure; the private
 * constructor makes INSTANCE the only object available.
 */
package app.launcher;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    private IgnoreFailureListener() {
    }

    @Override
    public final void onFailure(Exception exception) {
        // Failures are ignored.
    }
}
