package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

/**
 * Request whose form body carries the profile email, coins and lifetime earnings.
 */
public class ProfileUpdateRequest extends l{
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    /**
     * The adapter argument is accepted but not stored.
     */
    public ProfileUpdateRequest(OfferActivity.OfferAdapter adapter, int method, String url, q.b listener,
                         q.a errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.email=email;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    @Override
    public Map<String, String> t() {
        HashMap<String, String> map = new HashMap<>();
        map.put("email",email);
        map.put("coins",coins);
        map.put("lifeTimeEarning",lifeTimeEarning);
        return map;
    }
}
