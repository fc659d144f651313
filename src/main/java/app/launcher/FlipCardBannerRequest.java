package app.launcher;

import com.galmenia.aio.Everycash.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

/**
 * Request for the flip-card screen. The only addition over the base class is a fixed form
 * parameter.
 */
public class FlipCardBannerRequest extends l {

    public final FlipCardActivity activity;

    public FlipCardBannerRequest(FlipCardActivity activity, int method, String url,
                              q.b listener, q.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> t() {

        Map<String, String> params = new HashMap<>();
        params.put( "banner","4" );
        return params;
    }
}
