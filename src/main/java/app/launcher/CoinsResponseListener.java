package app.launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import t1.a.a.m;
import t1.c.b.q;

public class CoinsResponseListener implements q.b {
    public final LoginResponseListener screen;

    public CoinsResponseListener(LoginResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;

        try {

            JSONObject jsonObject = new JSONObject (result);

            String message = jsonObject.getString ("message");

            JSONArray jsonArray = jsonObject.getJSONArray ("Data");

            if (message.equals ("Found")) {

                for (int i = 0; i < jsonArray.length (); i++) {

                    JSONObject object = jsonArray.getJSONObject (i);
                    int coins = object.getInt ("coins");
                    int lifeTimeEarning = object.getInt ("lifeTimeEarning");
                    // Method 1 is a POST request
                    CoinsSuccessListener updateCoins = new CoinsSuccessListener (this, 1, ApiEndpoints.updateCoinsReferUrl, new CoinsErrorListener (this), new CoinsRetryListener (this), coins, lifeTimeEarning);
                    m.z0 (screen.outer.owner.host.owner.l ()).a (updateCoins);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }
}
