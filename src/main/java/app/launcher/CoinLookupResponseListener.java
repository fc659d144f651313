/*
 * Handles the lookup reply. When the JSON says "Found", each entry in its Data array becomes a
 * CoinLookupRequest that posts that entry's totals back to the coin endpoint. Replies go to
 * ProfileUpdateListener and failures go to TryAgainErrorListener; both receive this listener so
 * they can reach host.
 */
package app.launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import app.auth.ApiEndpoints;

public class CoinLookupResponseListener implements Response.Listener {
    public final RegisterResponseListener4 host;

    public CoinLookupResponseListener(RegisterResponseListener4 host) {
        this.host = host;
    }
    @Override public void onResponse(Object response) {
        String r = (String) response;
        try {
            String message;
            int coins, lifeTimeEarning;
            JSONObject jsonObject = new JSONObject(r);
            message = jsonObject.getString("message");
            // Both message and Data must be present; a missing key throws JSONException, which is
            // only printed, and no request is queued.
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            if(message.equals("Found"))
            {
                for(int i=0; i<jsonArray.length(); i=i+1)
                {
                    JSONObject o = jsonArray.getJSONObject(i);
                    coins = o.getInt("coins");
                    lifeTimeEarning = o.getInt("lifeTimeEarning");

                    CoinLookupRequest coinLookup = new CoinLookupRequest(this, Request.Method.POST, ApiEndpoints.coinLookupUrl,
                            new ProfileUpdateListener(this),
                            new TryAgainErrorListener(this), coins, lifeTimeEarning);
                    // A new request queue is created for each entry, and an empty Data array
                    // queues nothing.
                    Volley.newRequestQueue(host.owner.listener.host.fragment.getActivity()).add(coinLookup);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
