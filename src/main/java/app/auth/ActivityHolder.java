/*
 * Mutable wrapper that hands one Activity to the request and listener classes.
 */
package app.auth;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
