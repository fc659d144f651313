/*
 * Uploads the locally held coin and lifetime-earning totals for the stored email, then credits the
 * referrer if the user was referred. Values are read from the user and hold preference files once
 * per syncCoins call, so later edits to those files do not change requests already sent. Three
 * POST requests are chained: the update's listener queues the referral lookup, and the lookup's
 * listener queues one ReferralCoinsRequest per returned record. Every error listener ignores
 * failures, so a failed step quietly ends the chain.
 */
package app.auth;

import app.util.AppHelper;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ReferralSync {

    public Activity activity;

    public ReferralSync(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity field must be non-null here and when the callbacks arrive, because preferences
     * and request queues are reached through it.
     */
    public void syncCoins() {

        // Getting user details from local data
        SharedPreferences userLocalData = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        final String EMAIL = userLocalData.getString("email", "");
        // Missing keys fall back to empty strings and zero. With no referred entry the referral
        // step never runs, and with no coins the server receives 0.
        final int REFERRED = userLocalData.getInt("referred", 0);
        final String REFERRED_BY = userLocalData.getString("referredBy", "");

        // Getting Coins from holdData
        SharedPreferences holdLocalData = activity.getSharedPreferences("hold", Context.MODE_PRIVATE);
        final int COINS = holdLocalData.getInt("coins", 0);
        final int LTE = holdLocalData.getInt("lte", 0);
        // Captured as strings so the anonymous request's getParams can post them without reading
        // preferences again.
        final String coins_A = String.valueOf(COINS);
        final String lte_A = String.valueOf(LTE);

        // Response received from the server
        final com.android.volley.Response.Listener<String> responseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String message = jsonResponse.getString("message");
                    // Any other message ends the sync here, with no local write and no referral
                    // credit.
                    if (message.equals("Updated Successfully")) {
                        SharedPreferences.Editor holdData = activity.getSharedPreferences("hold", Context.MODE_PRIVATE).edit();
                        // Writes back the same snapshot that was sent, so the hold file matches
                        // the posted totals even if it changed in the meantime.
                        holdData.putInt("coins", (COINS));
                        holdData.putInt("lte", LTE);
                        holdData.apply();
                        // Refer & Earn Coins distribution - Start
                        if (REFERRED == 1) {

                            // Response received 1
                            final com.android.volley.Response.Listener<String> responseListener_1 = new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);
                                        String message = jsonResponse.getString("message");
                                        // Data is read before the message is checked. A reply
                                        // without a Data array throws, and no credit is sent even
                                        // when the message is Found.
                                        JSONArray jsonArray = jsonResponse.getJSONArray("Data");
                                        if (message.equals("Found")){
                                            // One credit request is queued per record. An empty
                                            // array sends nothing, and several records each carry
                                            // the same user totals but their own record's values.
                                            for (int i=0; i<jsonArray.length(); i++){
                                                JSONObject dataObj = jsonArray.getJSONObject(i);
                                                // Example: user coins 200 and lifetime 500, with
                                                // this record's coins 50 and lifetimeEarning 300,
                                                // post coins 70 and lifeTimeEarning 350 under the
                                                // referredBy code.
                                                int coins_B = dataObj.getInt("coins");
                                                int lte_B = dataObj.getInt("lifeTimeEarning");
                                                // Response received 2
                                                final com.android.volley.Response.Listener<String> responseListener_2 = NoOpStringListener.instance;
                                                // Error received 2
                                                final com.android.volley.Response.ErrorListener errorListener_2 = NoOpUnitListener.instance;
                                                // Request 2
                                                ReferralCoinsRequest referralCoinsRequest = new ReferralCoinsRequest(ReferralSync.this, Request.Method.POST, ApiEndpoints.updateCoinsReferUrl, responseListener_2, errorListener_2, COINS, LTE, coins_B, lte_B, REFERRED_BY);
                                                com.android.volley.RequestQueue queue_2 = AppHelper.getRequestQueue(activity);
                                                queue_2.add(referralCoinsRequest);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // Error received 1
                            final com.android.volley.Response.ErrorListener errorListener_1 = NoOpErrorListener.instance;
                            // Request 1
                            ReferralCodeRequest referralCodeRequest = new ReferralCodeRequest(ReferralSync.this, Request.Method.POST, ApiEndpoints.fetchReferralDataUrl, responseListener_1, errorListener_1, REFERRED_BY);
                            // Reached only when the stored referred value is exactly 1, and only
                            // after the local hold write has been applied.
                            com.android.volley.RequestQueue queue_1 = AppHelper.getRequestQueue(activity);
                            queue_1.add(referralCodeRequest);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Error received
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };
        // Request
        com.android.volley.toolbox.StringRequest requestBase = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.updateCoinsUrl, responseListener, errorListener) {
            // Volley calls getParams when it builds the body, but it reads only the final locals
            // captured above, so the posted values always match the snapshot.
            @Override
            public Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", EMAIL);
                params.put("coins", coins_A);
                params.put("lifeTimeEarning", lte_A);
                return params;
            }
        };
        // Adding request to request queue after clearing its cache
        com.android.volley.RequestQueue queue = AppHelper.getRequestQueue(activity);
        // Empties the queue's entire response cache, not just entries for this URL, before the
        // update request is added.
        queue.getCache().clear();
        queue.add(requestBase);
    }
}
