/*
 * Single-method callback that receives an Activity; it can be a lambda target.
 */
package app.callback;

import android.app.Activity;

public interface ActivityCallback {
    void accept(Activity activity);
}
