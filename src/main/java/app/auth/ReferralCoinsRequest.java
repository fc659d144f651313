/*
 * Volley request that posts a referrer's code with new coin and lifetime-earning totals, computed
 * in getParams from two pairs of ints given at construction.
 */
package app.auth;

import java.util.HashMap;
import java.util.Map;

public class ReferralCoinsRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * All inputs are final, so the posted values are fixed once the request is built.
     */
    public final int baseCoins;
    public final int baseLifeTime;
    public final int bonusCoins;
    public final int bonusLifeTime;
    public final String code;
    // Request that updates the referrer's coins
    public ReferralCoinsRequest(ReferralSync referralSync, int post, String updateCoinsReferUrl, com.android.volley.Response.Listener<String> responseListener_2, com.android.volley.Response.ErrorListener errorListener_2, int coins, int lte, int coins_B, int lte_B, String referredBy) {
        super(post, updateCoinsReferUrl, responseListener_2, errorListener_2);
        this.baseCoins = coins;
        this.baseLifeTime = lte;
        this.bonusCoins = coins_B;
        this.bonusLifeTime = lte_B;
        this.code = referredBy;
    }

    // The referrer gets a tenth of the user's coins and lifetime earning on top of their own
    @Override
    public Map<String, String> getParams() {
        // Integer division truncates. Base coins 95 and bonus 40 give 9 + 40 = 49, and base
        // lifetime 123 with bonus 300 gives 12 + 300 = 312. A base below 10 adds nothing.
        int coinsAddon = (baseCoins / 10);
        int lifeTimeAddon = (baseLifeTime / 10);
        String coins = String.valueOf(coinsAddon + bonusCoins);
        String lte = String.valueOf(lifeTimeAddon + bonusLifeTime);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("coins", coins);
        hashMap.put("lifeTimeEarning", lte);
        return hashMap;
    }
}
