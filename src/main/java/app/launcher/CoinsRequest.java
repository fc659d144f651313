/*
 * Volley string request that reports a coin award for one offer. When Volley builds the body, it
 * reads the offer's coin value from the adapter at the given position, takes a tenth of it, adds
 * the bonuses and sends code, coins and lifeTimeEarning.
 */
package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinsRequest extends StringRequest {
    public final OfferActivity.OfferAdapter offer;
    public final int position;
    public final int lifeTimeBonus;
    public final int coinBonus;
    public final String code;

    public CoinsRequest(OfferActivity.OfferAdapter offer, int post, String url, Response.Listener<String> response, Response.ErrorListener errorResponse, int position, int coinBonus, int lifeTimeBonus, String code) {
        super(post, url, response, errorResponse);
        this.offer = offer;
        this.position = position;
        this.coinBonus = coinBonus;
        this.lifeTimeBonus = lifeTimeBonus;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams()
        {
            // Integer division drops the remainder: an offer worth 125 gives 12, and with a
            // coinBonus of 5 the coins field becomes "17".
            int coin = (offer.offers.get(position).getCoin()/10);
            // lifeTimeEarning starts from the same tenth, so the two fields differ only by the
            // difference between lifeTimeBonus and coinBonus.
            int lifeTime = (offer.offers.get(position).getCoin()/10);

            coin += coinBonus;
            lifeTime += lifeTimeBonus;
            String lifeTimes = String.valueOf(lifeTime);
            String coins = String.valueOf(coin);

            Map<String,String> params = new HashMap<>();
            params.put("code", code);
            params.put("coins", coins);
            params.put("lifeTimeEarning", lifeTimes);
            return params;
        }
}
