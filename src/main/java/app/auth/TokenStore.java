/*
 * Returns the token saved under tag_token in the private TokenPreference preferences, using one
 * lazily created instance; if nothing is saved it returns a dash.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {

    public static Context context;

    public static TokenStore instance;

    public TokenStore(Context context) {
        TokenStore.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; once it exists, the
     * context passed in later calls is ignored.
     */
    public static synchronized TokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new TokenStore(context);
        }
        return instance;
    }

    public String getToken() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("TokenPreference", Context.MODE_PRIVATE);
        return sharedPreferences.getString("tag_token", "-");
    }
}
