package app.launcher;

import com.galmenia.aio.Everycash.BankingReedemActivityu;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class BankingCoinsUpdateRequest extends l {
    public final BankingReedemActivityu activity;
    public final String coins;
    public final String lifeTimeEarning;

    public BankingCoinsUpdateRequest(BankingReedemActivityu activity, int method, String url, q.b responseListener, q.a errorListener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> t() {
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
