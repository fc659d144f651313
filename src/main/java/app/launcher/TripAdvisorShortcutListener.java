/*
 * Long-press listener that asks the launcher to pin a shortcut leading to TripAdvisorActivity.
 * With pin support, onLongClick sets up a builder under id "#105" with one ACTION_MAIN intent, a
 * short label and the tripadvisor icon. It throws IllegalArgumentException if the result lacks a
 * label or intents, then requests the pin and shows a toast; without support it only shows a
 * toast. Returning true in both branches marks the long press as handled.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TripAdvisorActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class TripAdvisorShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TripAdvisorShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean isInstalled = ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext());
        if (isInstalled) {
            Context context = activity.getApplicationContext();
            ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(context, "#105");
            // The action is set because the platform refuses shortcut intents without one; this
            // inline intent is the shortcut's only intent.
            shortcut.setIntents(new Intent[] {new Intent(activity.getApplicationContext(), TripAdvisorActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            shortcut.setShortLabel("Trip Advsior");
            shortcut.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.tripadvisor));
            if (TextUtils.isEmpty(shortcut.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcut.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // No callback is passed, so the toast that follows shows at once and does not depend
            // on whether the user accepts the shortcut.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut.build(), null);
            Toast.makeText(activity, "Trip Advisor Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
