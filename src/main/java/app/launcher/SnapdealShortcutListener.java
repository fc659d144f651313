/*
 * Long-click handler that pins a home-screen shortcut to the target activity. If the launcher
 * accepts pin requests, it builds a shortcut from a fixed id, one MAIN intent, a label and an
 * icon. It verifies a built copy has a label and at least one intent, requests the pin and shows a
 * toast. Otherwise a toast reports that pinning is unsupported.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SnapdealActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class SnapdealShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public SnapdealShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id keys the shortcut to the launcher, so each shortcut listener passes its own
            // id string.
            ShortcutInfoCompat.Builder shortcut_another = new ShortcutInfoCompat.Builder(context, "#18");
            Intent intent1 = new Intent(activity.getApplicationContext(), SnapdealActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            // With CLEAR_TASK, launching from the shortcut clears the target's existing task
            // first.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_another.setIntents(new Intent[]{intent1});
            shortcut_another.setShortLabel("Snapdeal");
            shortcut_another.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.snapdeals));
            if (TextUtils.isEmpty(shortcut_another.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            // A fresh build() is checked here; with one intent set above, the array has length 1.
            Intent[] intentsanother = shortcut_another.build().getIntents();
            if (intentsanother == null || intentsanother.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut_another.build(), null);

            Toast.makeText(activity, " Snapdeal Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the event.
        return true;
    }
}
