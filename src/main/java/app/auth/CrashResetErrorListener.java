package app.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import t1.c.b.u;

public class CrashResetErrorListener implements t1.c.b.q.a {
    public final ActivityHolder host;

    public CrashResetErrorListener(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public void a(u error) {
        SharedPreferences crashState = PreferenceManager.getDefaultSharedPreferences(host.activity);
        SharedPreferences.Editor crashResetData = crashState.edit();
        crashResetData.putBoolean("isCrashed", false);
        crashResetData.apply();
    }
}
