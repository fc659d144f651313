/*
 * Handles a long press by asking the home-screen launcher to pin a shortcut that opens one fixed
 * activity. It builds the shortcut with a fixed id, label and icon, checks the built result, sends
 * the pin request and reports by toast. On launchers that cannot pin, it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TravelGuruActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class BookingShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public BookingShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // requestPinShortcut returns false on launchers without pin support, so this check chooses
        // between pinning and the fallback message.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id keys the shortcut for the launcher and differs from the ids used by the other
            // shortcut listeners here.
            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(context, "#94");

            Intent intent;
            // Shortcut intents must carry an action, which ACTION_MAIN supplies; CLEAR_TASK, which
            // acts together with NEW_TASK, starts the target on a fresh task.
            intent = new Intent(activity.getApplicationContext(), TravelGuruActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent[] temp = {intent};
            shortcutInfo.setIntents(temp);
            String shortcutName = "Booking";
            shortcutInfo.setShortLabel(shortcutName);
            shortcutInfo.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.bookings));
            // The label is a non-empty literal and the array holds one intent, so neither check
            // can throw as written.
            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfo.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // With a null callback no notice comes back when the user accepts or declines, so the
            // toast follows the request at once.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfo.build(), null);

            Toast.makeText(activity, "Booking Shortcut Icon Created on the Home Screen",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS",
                    Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no click fires on release.
        return true;
    }
}
