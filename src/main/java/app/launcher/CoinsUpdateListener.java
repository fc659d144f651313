/*
 * Handles the server's reply to a coin update. When the reply's message is "Updated Successfully",
 * it saves the new coin and lte values to the "user" preferences, reads them back, and chains a
 * POST to the update-earning endpoint. The bonus is added to the coin count in that second
 * request.
 */
package app.launcher;

import android.content.Context;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.galmenia.aio.Everycash.BankingReedemActivityu;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import app.auth.ApiEndpoints;

public class CoinsUpdateListener implements Response.Listener {
    public final BankingReedemActivityu activity;
    public final int coins;
    public final Dialog dialog;
    public final int lte;
    /**
     * Added to the stored coins only in the follow-up request, not in the value saved to
     * preferences.
     */
    public final int bonus;

    public CoinsUpdateListener(BankingReedemActivityu activity, int coins, int lte, int bonus, Dialog dialog) {
        this.activity = activity;
        this.coins = coins;
        this.lte = lte;
        this.bonus = bonus;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers its body as a String; any other type throws
        // ClassCastException.
        String res = (String) response;
        try {
            // Any other message leaves preferences untouched and sends nothing. A reply without
            // "message" throws JSONException.
            if (new JSONObject(res).getString("message").equals("Updated Successfully")) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putInt("coins", this.coins);
                editor.putInt("lte", this.lte);
                editor.apply();
                // apply() updates the in-memory preferences at once, so these reads return the
                // values just written.
                SharedPreferences prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                int coin = prefs.getInt("coins", 0);
                int lifetimeEarning = prefs.getInt("lte", 0);
                // With coins 100 and bonus 20, this sends "120" as the coin value and the stored
                // lte as the second value.
                RedeemRequest updateEarning = new RedeemRequest(this, Request.Method.POST, ApiEndpoints.updateEarningUrl, new RedeemResponseListener(this), new DismissDialogErrorListener(this), String.valueOf(coin + this.bonus), String.valueOf(lifetimeEarning));
                Volley.newRequestQueue(activity).add(updateEarning);
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, so the user gets no feedback.
            e.printStackTrace();
        }
    }

}
