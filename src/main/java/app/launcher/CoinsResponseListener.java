/*
 * Parses the string reply of a coins lookup as JSON. When its message is "Found", it sends one
 * update request for each entry in its Data array, passing on that entry's coins and
 * lifeTimeEarning. Replies to each update go to an UpdateResponseListener and failures go to a
 * TryAgainErrorListener2; both are built with this listener so they can reach the screen chain.
 */
package app.launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.ApiEndpoints;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

public class CoinsResponseListener implements Response.Listener {
    public final LoginResponseListener screen;

    public CoinsResponseListener(LoginResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands the reply over as an Object, so this cast throws ClassCastException unless
        // the request that produced it delivers a String.
        String result = (String) response;

        try {

            JSONObject jsonObject = new JSONObject (result);

            String message = jsonObject.getString ("message");

            // Data is read before the message is checked, so a reply with no Data array throws
            // JSONException here and no update is sent, whatever the message says.
            JSONArray jsonArray = jsonObject.getJSONArray ("Data");

            if (message.equals ("Found")) {

                for (int i = 0; i < jsonArray.length (); i++) {

                    JSONObject object = jsonArray.getJSONObject (i);
                    int coins = object.getInt ("coins");
                    int lifeTimeEarning = object.getInt ("lifeTimeEarning");
                    // Method 1 is a POST request
                    CoinsRequest2 updateCoins = new CoinsRequest2 (this, 1, ApiEndpoints.updateCoinsReferUrl, new UpdateResponseListener (this), new TryAgainErrorListener2 (this), coins, lifeTimeEarning);
                    // Each entry gets a new request queue built from the fragment's activity; a
                    // Data array with two entries yields two queues and two update requests.
                    Volley.newRequestQueue (screen.outer.listener.host.fragment.getActivity ()).add (updateCoins);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }
}
