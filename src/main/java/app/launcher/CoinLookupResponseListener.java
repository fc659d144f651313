package app.launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t1.a.a.m;
import t1.c.b.q;
import app.auth.ApiEndpoints;

public class CoinLookupResponseListener implements q.b {
    public final ReferralLookupListener host;

    public CoinLookupResponseListener(ReferralLookupListener host) {
        this.host = host;
    }
    @Override public void a(Object response) {
        String r = (String) response;
        try {
            String message;
            int coins, lifeTimeEarning;
            JSONObject jsonObject = new JSONObject(r);
            message = jsonObject.getString("message");
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            if(message.equals("Found"))
            {
                for(int i=0; i<jsonArray.length(); i=i+1)
                {
                    JSONObject o = jsonArray.getJSONObject(i);
                    coins = o.getInt("coins");
                    lifeTimeEarning = o.getInt("lifeTimeEarning");

                    CoinLookupRequest coinLookup = new CoinLookupRequest(this, 1, ApiEndpoints.coinLookupUrl,
                            new ProfileUpdateListener(this),
                            new TryAgainErrorListener(this), coins, lifeTimeEarning);
                    m.z0(host.inner.outer.holder.outer.l()).a(coinLookup);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
