/*
 * On any Volley error from the request it is attached to, clears the isCrashed flag in the
 * activity's default shared preferences, so a failed send still resets that flag.
 */
package app.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.VolleyError;

public class CrashResetErrorListener implements com.android.volley.Response.ErrorListener {
    public final ActivityHolder host;

    public CrashResetErrorListener(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SharedPreferences crashState = PreferenceManager.getDefaultSharedPreferences(host.activity);
        SharedPreferences.Editor crashResetData = crashState.edit();
        crashResetData.putBoolean("isCrashed", false);
        crashResetData.apply();
    }
}
