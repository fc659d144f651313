package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in the "RateThisApp" preferences that the user has rated the app, so that
 * RateAppPrompt does not ask again.
 */
public final class RatingHelper {

    private RatingHelper() {
    }

    public static void markRated(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        edit.putBoolean("rta_opt_out", true);
        edit.apply();
    }
}
