package shared.ads.mediation.core.lifecycle;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

// Passes the activity's pause and resume on to the ad mediation SDK.
public class AdTracker {

    public static void onActivityPaused(Activity activity) {
        IronSource.onPause(activity);
    }

    public static void onActivityResumed(Activity activity) {
        IronSource.onResume(activity);
    }
}
