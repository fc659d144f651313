package app.services.analytics.core.tracking;

import android.util.Log;

// Writes ad tracking messages to the log.
public class AdTracker {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
