package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import app.state.SessionState;
import t1.g.a.b.k.f0;
import t1.g.a.b.k.h;
import t1.g.a.b.k.j;
import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.g;
import t1.g.b.n.u;

/**
 * Records the user under the offer's completedUsers once the read result reports b() true.
 */
public class OfferCompletionListener implements u {
    public final OfferActivity.OfferAdapter callback;
    public final String userKey;
    public final long points;
    public final g reference;
    public final int index;

    public OfferCompletionListener(OfferActivity.OfferAdapter callback, String userKey, long points, g reference, int index) {
        this.callback = callback;
        this.userKey = userKey;
        this.points = points;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void l(a result) {
        // When b() is false nothing is written, so a repeat call only writes if the condition
        // holds then.
        if (result.b()) {
            final SessionState session = new SessionState();
            session.enabled = false;
            // The points value is stored in the timestamp field, with enabled set to false.
            session.timestamp = points;
            // Path is offer key, then "completedUsers", then the user key; index must still be
            // valid in the adapter's offer list.
            h<Void> task = reference.h(callback.offers.get(index).getKeyId())
                    .h("completedUsers")
                    .h(userKey)
                    .l(session);
            f0 taskImpl = (f0) task;
            // Both listeners run on the main thread executor.
            taskImpl.d(j.a, OfferSaveSuccessListener.INSTANCE);
            taskImpl.c(j.a, OfferSaveFailureListener.INSTANCE);
        }
    }

    @Override
    public void g(b error) {
    }
}
