/*
 * Handles the rate prompt's later button by notifying the optional shared callback, clearing the
 * stored install date and launch count, and recording the current time as the ask-later date in
 * the RateThisApp preferences before dismissing the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class RateLaterClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public RateLaterClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RateAppPrompt.Callback callback = RateAppPrompt.callback;
        // The callback is a static field on RateAppPrompt and may be unset, so it is invoked only
        // when present.
        if (!(callback == null)) {
            callback.onLaterClicked();
        }
        // Restart the launch counting and remember when the user postponed rating
        SharedPreferences.Editor edit = this.context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        edit.remove("rta_install_date");
        edit.remove("rta_launch_times");
        edit.apply();
        // A second editor writes the ask-later timestamp after the removals; both edits use apply,
        // which saves in the background.
        SharedPreferences.Editor edit2 = this.context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        edit2.putLong("rta_ask_later_date", System.currentTimeMillis());
        edit2.apply();
        this.dialog.dismiss();
    }
}
