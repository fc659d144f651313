package app.launcher;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class RedeemRequest extends l {
    public final CoinsUpdateListener account;
    public final String coins;
    public final String lifeTimeEarning;
    public RedeemRequest(CoinsUpdateListener account, int method, String url, q.b listener, q.a errorListener
                         , String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.account = account;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }
    @Override
    public Map<String, String> t() {
        HashMap<String, String> account = new HashMap<>();
        account.put("email", this.account.activity.email);
        account.put("coins", coins);
        account.put("lifeTimeEarning", lifeTimeEarning);
        return account;
    }
}
