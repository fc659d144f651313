/*
 * Volley string request whose body carries a code plus coin and lifetime-earning totals derived
 * from one base amount. All inputs are fixed in the constructor, and the two totals are recomputed
 * whenever Volley asks for the parameters.
 */
package app.gift;

import com.galmenia.aio.Everycash.Earnings.SpinToWheel;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SpinToWheelBonusRequest extends StringRequest {
    public final SpinToWheel spinToWheel;
    public final int baseCoins;
    public final int coinsBonus;
    public final int lifeTimeBonus;
    public final String code;

    /**
     * baseCoins is in tenths of the sent unit, while the two bonuses are added after scaling.
     */
    public SpinToWheelBonusRequest(SpinToWheel spinToWheel, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener, int baseCoins, int coinsBonus, int lifeTimeBonus, String code) {
        super(method, url, successListener, errorListener);
        this.spinToWheel = spinToWheel;
        this.baseCoins = baseCoins;
        this.coinsBonus = coinsBonus;
        this.lifeTimeBonus = lifeTimeBonus;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // Integer division scales the base before each bonus is added: baseCoins 1234, coinsBonus
        // 5 and lifeTimeBonus 20 give 123 + 5 = 128 coins and 123 + 20 = 143 lifetime; a base
        // below 10 contributes 0.
        int coin = baseCoins / 10 + coinsBonus;
        int lifeTimeEarning = baseCoins / 10 + lifeTimeBonus;
        String cn = String.valueOf(coin);
        String lifeTime = String.valueOf(lifeTimeEarning);
        // A new HashMap on each call, so callers cannot change a map Volley already holds.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("coins", cn);
        map.put("lifeTimeEarning", lifeTime);
        return map;
    }
}
