/*
 * Turns a long press on a tile into a pinned launcher shortcut for one of the app's activities.
 * The handler checks that pinning is supported, then configures a ShortcutInfoCompat builder with
 * a fixed id, one main-action intent carrying the clear-task flag, a label and a mipmap icon. It
 * validates the built info before sending the pin request, and a toast follows. On unsupported
 * devices, it shows a toast only.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HealthKartActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class HealthKartShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public HealthKartShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id names the shortcut within the app, so it has to stay distinct from the ids in
            // the other shortcut listeners.
            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(context, "#74");
            Intent HealthkartIcon = new Intent(activity.getApplicationContext(), HealthKartActivity.class);
            HealthkartIcon.setAction(Intent.ACTION_MAIN);
            HealthkartIcon.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutInfo.setIntents(new Intent[]{HealthkartIcon});
            shortcutInfo.setShortLabel("Health Kart");
            shortcutInfo.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.healthkarts));
            // Each build() makes a new info; the non-empty literal label and the one-element
            // intent array set above let both checks pass.
            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else if (shortcutInfo.build().getIntents() == null || shortcutInfo.build().getIntents().length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            } else {
                // With no callback, the app is not told the outcome, so the toast shows as soon as
                // the request is sent.
                ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfo.build(), null);
                Toast.makeText(activity, "Health Kart Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the press, so it does not also register as a click.
        return true;
    }
}
