/*
 * On a long press, requests a pinned home-screen shortcut labelled "Envato" that launches
 * OkPlusActivity, or toasts that pinning is not supported. The builder is filled, validated for a
 * label and an intent, and passed to ShortcutManagerCompat, and the long press is always consumed.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.OkPlusActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class EnvatoShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public EnvatoShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Support depends on both the OS and the current launcher, so this check chooses between
        // requesting the pin and the fallback toast.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            // "#709" is the id under which the launcher keeps this shortcut, distinct from the ids
            // the other listeners pass.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, "#709");
            // ACTION_MAIN is set because a shortcut intent without an action is rejected; the
            // intent names OkPlusActivity directly.
            builder.setIntents(new Intent[]{new Intent(activity.getApplicationContext(), OkPlusActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            builder.setShortLabel("Envato");
            builder.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.invento));
            // Each guard rebuilds from the same builder, so it tests the exact ShortcutInfoCompat
            // that will be pinned; a failure throws out of the handler.
            if (TextUtils.isEmpty(builder.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (builder.build().getIntents() == null || builder.build().getIntents().length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // The null callback gives no result back, so the toast below shows even if the user
            // declines the pin.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), builder.build(), null);
            Toast.makeText(activity, "Envato Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
