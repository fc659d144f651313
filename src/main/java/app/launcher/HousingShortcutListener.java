/*
 * Long-click handler that requests a pinned home-screen shortcut for the target activity. With pin
 * support it builds a shortcut from a fixed id, a single MAIN intent carrying CLEAR_TASK, a label
 * and a mipmap icon. It checks a built copy's label and intents, asks the launcher to pin it and
 * toasts a confirmation. Without pin support it toasts that pinning is unsupported.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.HousingActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class HousingShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public HousingShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // The id string identifies this shortcut to the launcher; it must stay distinct from
            // the ids of the other shortcut listeners.
            ShortcutInfoCompat.Builder shortcut_housing = new ShortcutInfoCompat.Builder(context, "#101");
            Intent intent1 = new Intent(activity.getApplicationContext(), HousingActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcut_housing.setIntents(new Intent[]{intent1});
            shortcut_housing.setShortLabel("Housing");
            shortcut_housing.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.housingss));
            if (TextUtils.isEmpty(shortcut_housing.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }

            // getIntents on a freshly built copy returns the one-element array set above, so this
            // branch does not throw as written.
            Intent[] intentshousing = shortcut_housing.build().getIntents();
            if (intentshousing == null || intentshousing.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // The launcher may show its own dialog, and the user can still decline; the null
            // callback leaves the app uninformed either way.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut_housing.build(), null);

            Toast.makeText(activity, "Housing Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // Consumes the long click so no ordinary click follows.
        return true;
    }
}
