package app.launcher;

import app.state.SessionState;
import com.galmenia.aio.Everycash.OfferActivity;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.g;
import t1.g.b.n.u;

public class OfferCompletionListener2 implements u {

    public final OfferActivity.OfferAdapter adapter;
    public final String userKey;
    public final long time;
    public final g reference;
    public final int index;

    public OfferCompletionListener2(OfferActivity.OfferAdapter adapter, String userKey, long time, g reference, int index) {
        this.adapter = adapter;
        this.userKey = userKey;
        this.time = time;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void g(b databaseError) {

    }

    @Override
    public void l(a dataSnapshot) {

        if (dataSnapshot.b()) {

            SessionState session = new SessionState();

            session.enabled = false;
            session.timestamp = time;

            reference.h(adapter.offers.get(index).getKeyId())
                    .h("completedUsers")
                    .h(userKey)
                    .l(session)
                    .d(IgnoreSuccessListener.INSTANCE)
                    .c(NoOpFailureListener.INSTANCE);
        }

    }
}
