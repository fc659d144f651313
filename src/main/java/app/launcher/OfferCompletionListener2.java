/*
 * Firebase value listener that, once the watched data exists, marks one offer as completed by the
 * given user. It writes a SessionState with enabled false and the constructor's timestamp under
 * that offer's completedUsers child, keyed by the user key.
 */
package app.launcher;

import app.state.SessionState;
import com.galmenia.aio.Everycash.OfferActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OfferCompletionListener2 implements ValueEventListener {

    public final OfferActivity.OfferAdapter adapter;
    public final String userKey;
    public final long time;
    public final DatabaseReference reference;
    /**
     * Position in adapter.offers of the offer to mark. It must still be a valid position when
     * onDataChange runs, or get() throws.
     */
    public final int index;

    public OfferCompletionListener2(OfferActivity.OfferAdapter adapter, String userKey, long time, DatabaseReference reference, int index) {
        this.adapter = adapter;
        this.userKey = userKey;
        this.time = time;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // If the snapshot does not exist, nothing is written.
        if (dataSnapshot.exists()) {

            SessionState session = new SessionState();

            session.enabled = false;
            session.timestamp = time;

            // The offer's getKeyId() selects the child of reference that receives the completion
            // record.
            reference.child(adapter.offers.get(index).getKeyId())
                    .child("completedUsers")
                    .child(userKey)
                    .setValue(session)
                    .addOnSuccessListener(IgnoreSuccessListener.INSTANCE)
                    .addOnFailureListener(NoOpFailureListener.INSTANCE);
        }

    }
}
