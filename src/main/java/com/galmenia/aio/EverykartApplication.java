package com.galmenia.aio;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The app's Application. An uncaught exception is written to the default preferences (isCrashed and
 * its stack trace as message), which HomeActivity.onStart reports on the next start; the exception
 * then goes on to the handler that was set before.
 */
public class EverykartApplication extends Application implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("isCrashed", true);
        editor.putString("message", Log.getStackTraceString(throwable));
        editor.commit();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
