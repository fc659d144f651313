/*
 * Shared, stateless Play services task failure listener that discards the exception it receives.
 * Its private constructor makes INSTANCE the single object.
 */
package app.launcher;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    private NoOpFailureListener() {
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are ignored.
    }
}
