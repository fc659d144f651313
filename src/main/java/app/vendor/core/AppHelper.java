package app.vendor.core;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// Shared app state and messages.
public class AppHelper {

    private static final String TAG = "AppHelper";

    private static AppHelper instance;

    private final State state = new State();

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public State getState() {
        return state;
    }

    public static void sendMessage(boolean flag, String message) {
        Log.println(flag ? Log.WARN : Log.INFO, TAG, message);
    }

    public static void putBoolean(JSONObject data, String key, boolean value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public static class State {

        public void refresh() {
        }
    }
}
