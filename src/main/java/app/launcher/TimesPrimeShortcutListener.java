/*
 * Handles a long press by requesting that the launcher pin a home-screen shortcut to one fixed
 * activity. The shortcut gets a fixed id, label and icon, is checked once built, is sent as a pin
 * request, and a toast follows. If the launcher cannot pin shortcuts, only a toast is shown.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.ZeeNewsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class TimesPrimeShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TimesPrimeShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Without pin support requestPinShortcut would simply return false, so this check routes
        // such devices to the fallback message.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The launcher tracks the shortcut by this id, which is distinct from the ids of the
            // other shortcut listeners.
            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(context, "#49");

            Intent intent;
            // ACTION_MAIN supplies the action shortcut intents require; CLEAR_TASK, in effect with
            // NEW_TASK, starts the target on a fresh task.
            intent = new Intent(activity.getApplicationContext(), ZeeNewsActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent[] temp = {intent};
            shortcutInfo.setIntents(temp);
            String shortcutName = "Times Prime";
            shortcutInfo.setShortLabel(shortcutName);
            shortcutInfo.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.primetime));
            // A non-empty literal label and a single-intent array mean neither guard can throw as
            // written.
            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfo.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // The callback is null, so the user's decision never comes back and the toast is shown
            // straight after the request.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfo.build(), null);

            Toast.makeText(activity, "Prime Time Shortcut Icon Created on the Home Screen",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS",
                    Toast.LENGTH_SHORT).show();
        }
        // The long press is reported as consumed, so no click event follows it.
        return true;
    }
}
