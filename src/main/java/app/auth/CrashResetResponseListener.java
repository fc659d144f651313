/*
 * Clears the isCrashed flag in the activity's default shared preferences once a server reply
 * parses as JSON with a message field.
 */
package app.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashResetResponseListener implements com.android.volley.Response.Listener<String> {
    public final ActivityHolder host;

    public CrashResetResponseListener(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // getString throws if the reply has no message field. That jumps to the catch and
            // leaves isCrashed as it was. The message text itself does not change the outcome.
            String message = jsonResponse.getString("message");
            SharedPreferences crashState = PreferenceManager.getDefaultSharedPreferences(host.activity);
            SharedPreferences.Editor crashResetData = crashState.edit();
            crashResetData.putBoolean("isCrashed", false);
            crashResetData.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
