/*
 * Handles the server's reply to a coin update. When the message is "Updated Successfully", it
 * saves the new coins and lifetime earning in the "user" preferences, then posts a second update
 * whose coin value adds extraCoins. That request is a CoinsUpdateRequest with this object as
 * owner, so this object's email field fills its body.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.galmenia.aio.Everycash.ReedemUpiActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import app.auth.ApiEndpoints;

public class CoinsUpdateResponseListener implements Response.Listener {
    public final ReedemUpiActivity activity;
    public final int coins;
    public final int lifeTimeEarning;
    public final int extraCoins;
    public final Dialog dialog;
    public final String email;

    public CoinsUpdateResponseListener(ReedemUpiActivity activity, int coins, int lifeTimeEarning, int extraCoins, Dialog dialog, String email) {
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.extraCoins = extraCoins;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        String jsonResponse = (String) response;
        try {
            // A body that is not JSON, or one with no "message" key, throws JSONException, which
            // is only printed; any other message changes no preferences and sends nothing.
            JSONObject obj = new JSONObject(jsonResponse);
            String message = obj.getString("message");

            if (message.equals("Updated Successfully")) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();

                // apply() updates the in-memory preferences at once, so these reads return the
                // values just written; coins of 100 read back as 100.
                SharedPreferences sharedPreferences1 = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                int coinz1 = sharedPreferences1.getInt("coins", 0);
                int lte1 = sharedPreferences1.getInt("lte", 0);


                // With coins 100 and extraCoins 20, the follow-up posts "120", while lifetime
                // earning is sent as stored.
                String coinzzzz = String.valueOf(coinz1 + extraCoins);
                String lte2 = String.valueOf(lte1);

                CoinsUpdateRequest request = new CoinsUpdateRequest(this, Request.Method.POST, ApiEndpoints.updateCoinsUrl,
                        new RedeemResponseListener2(this), new DismissDialogErrorListener2(this), coinzzzz, lte2);
                AppHelper.getRequestQueue(activity).add(request);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
