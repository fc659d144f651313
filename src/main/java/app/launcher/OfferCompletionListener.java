/*
 * Firebase read callback that marks an offer as completed for one user. When the snapshot it
 * receives exists, it writes a SessionState under that offer's completedUsers child, keyed by
 * userKey, beneath the stored reference. The offer's database key comes from the adapter's offers
 * list at the stored index. Success and failure of the write go to listeners run on the main
 * thread, and a cancelled read does nothing.
 */
package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import app.state.SessionState;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Records the user under the offer's completedUsers once the read result exists.
 */
public class OfferCompletionListener implements ValueEventListener {
    public final OfferActivity.OfferAdapter callback;
    public final String userKey;
    public final long points;
    public final DatabaseReference reference;
    public final int index;

    public OfferCompletionListener(OfferActivity.OfferAdapter callback, String userKey, long points, DatabaseReference reference, int index) {
        this.callback = callback;
        this.userKey = userKey;
        this.points = points;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // When exists() is false nothing is written, so a repeat call only writes if the condition
        // holds then.
        if (result.exists()) {
            final SessionState session = new SessionState();
            session.enabled = false;
            session.timestamp = points;
            // index is read only when the data arrives, so the offers list must still hold that
            // position then; a shorter list makes get throw IndexOutOfBoundsException.
            Task<Void> task = reference.child(callback.offers.get(index).getKeyId())
                    .child("completedUsers")
                    .child(userKey)
                    .setValue(session);
            Task<Void> taskImpl = task;
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, NoOpVoidCallback.instance);
            taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, IgnoreFailureListener.INSTANCE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
