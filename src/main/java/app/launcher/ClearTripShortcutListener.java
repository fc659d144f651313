/*
 * Handles a long press by asking the launcher to pin a "Clear Trip" home-screen shortcut that
 * opens ClearActivityActivity. If pin requests are supported, it fills a shortcut builder, rejects
 * built info with an empty label or no intents, sends the request and shows a confirmation toast.
 * Otherwise it only shows a toast saying the device cannot do it.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.ClearActivityActivity;
import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class ClearTripShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public ClearTripShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            final Context context = activity.getApplicationContext();

            // The ID string identifies this shortcut to the shortcut manager and differs from the
            // IDs used by the other shortcut listeners.
            ShortcutInfoCompat.Builder ShortcutInfo = new ShortcutInfoCompat.Builder(context, "#92");
            // ACTION_MAIN is set because an intent used in a shortcut must have an action.
            ShortcutInfo.setIntents(new Intent[] {
                    new Intent(activity.getApplicationContext(), ClearActivityActivity.class)
                            .setAction(Intent.ACTION_MAIN)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            });
            ShortcutInfo.setShortLabel("Clear Trip");
            ShortcutInfo.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.cleartrip));

            // A shortcut needs a label and at least one intent.
            if (TextUtils.isEmpty(ShortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = ShortcutInfo.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            // The request result and callback are not used, so the toast shows whether or not the
            // user goes on to accept the pin.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), ShortcutInfo.build(), null);
            Toast.makeText(activity, "Clear Trip Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // True marks the long press as handled, so the view does not also fire its click.
        return true;
    }
}
