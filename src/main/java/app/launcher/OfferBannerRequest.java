package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.Map;

import t1.c.a.a.a;
import t1.c.b.q;
import t1.c.b.x.l;

/**
 * Request that always sends the fixed parameter banner=5, regardless of activity state.
 */
public class OfferBannerRequest extends l {
    public final OfferActivity activity;

    public OfferBannerRequest(OfferActivity activity, int method, String url, q.b listener, q.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Called when the request body is built, so the parameters are fixed per request.
     */
    @Override
    public Map<String, String> t() {
        // request parameters: banner=5
        return a.C("banner", "5");
    }
}
