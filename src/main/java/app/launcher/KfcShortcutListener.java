/*
 * A long press requests a pinned home-screen shortcut labelled "kfc" with the kfc icon that opens
 * KFCActivity, and then shows a toast. On launchers without pin support, only a toast saying so is
 * shown.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.KFCActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class KfcShortcutListener implements View.OnLongClickListener {
    /**
     * Used for the application context passed to the shortcut calls and as the context for the
     * toasts.
     */
    public final AppsActivity activity;

    public KfcShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        final boolean isSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext ());
        if (isSupported) {
            Context applicationContext = activity.getApplicationContext ();
            // The id "#102" keys this shortcut in the shortcut manager, so no other shortcut
            // listener may reuse it.
            ShortcutInfoCompat.Builder shortcutInfoCompat = new ShortcutInfoCompat.Builder(applicationContext, "#102");
            // ACTION_MAIN is set because the shortcut builder refuses intents without an action.
            shortcutInfoCompat.setIntents(new Intent[]{new Intent (activity.getApplicationContext (), KFCActivity.class)
                    .setAction (Intent.ACTION_MAIN)
                    .addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK)});
            shortcutInfoCompat.setShortLabel("kfc");
            shortcutInfoCompat.setIcon(IconCompat.createWithResource (activity.getApplicationContext (), R.mipmap.kfc));
            // build() makes a new ShortcutInfoCompat each time; an empty label throws
            // IllegalArgumentException out of the handler.
            if (TextUtils.isEmpty (shortcutInfoCompat.build().getShortLabel())) {
                throw new IllegalArgumentException ("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfoCompat.build().getIntents();
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException ("Shortcut must have an intent");
            }
            // No callback is passed, so the toast that follows appears immediately, whatever the
            // user chooses.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext (), shortcutInfoCompat.build(), null);
            Toast.makeText (activity, "kfc Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show ();
        } else {
            Toast.makeText (activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show ();
        }
        // Returning true consumes the long press, so no click event comes after it.
        return true;
    }
}
