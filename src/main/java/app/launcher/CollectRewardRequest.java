package app.launcher;

import com.galmenia.aio.Everycash.CollectReward;

import java.util.Map;

import t1.c.a.a.a;
import t1.c.b.q;
import t1.c.b.x.l;

public class CollectRewardRequest extends l {

    public final CollectReward reward;

    public CollectRewardRequest(CollectReward collectReward, int method, String url, q.b listener, q.a errorListener) {
        super(method, url, listener, errorListener);
        reward = collectReward;
    }

    // Parameters posted with the request
    @Override
    public Map<String, String> t() {
        return a.C("banner", "2");
    }
}
