package app.launcher;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class CoinsUpdateRequest extends l {
    public final CoinsUpdateResponseListener owner;
    public final String coins;
    public final String lifeTimeEarning;

    public CoinsUpdateRequest(CoinsUpdateResponseListener owner, int method, String url, q.b responseListener, q.a errorListener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();
        params.put("email", owner.email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
