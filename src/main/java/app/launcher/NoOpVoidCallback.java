/*
 * Supplies one shared, stateless success listener that ignores its result, for callers needing a
 * listener but no reaction.
 */
package app.launcher;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A no-op callback for void operations.
 */
public final class NoOpVoidCallback implements OnSuccessListener {
    public static final NoOpVoidCallback instance = new NoOpVoidCallback();

    private NoOpVoidCallback() {
    }

    @Override
    public final void onSuccess(Object result) {
        // no-op
    }
}
