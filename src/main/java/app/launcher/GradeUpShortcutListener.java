/*
 * Long-press handler that offers a home-screen shortcut to one activity of this app. When the
 * launcher supports pin requests, it builds a ShortcutInfoCompat from a fixed id, label, icon and
 * single intent. It confirms that the label and intent array are present, requests the pin and
 * confirms with a toast. Otherwise it only shows a toast.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GradeupActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class GradeUpShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public GradeUpShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Queried on every long press, so a change of default launcher between presses is picked
        // up.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context;
            context = activity.getApplicationContext();

            // The shortcut manager treats this id as the shortcut's identity, so it must differ
            // from the ids used by the other listeners.
            ShortcutInfoCompat.Builder shortcutInfoCompat1 = new ShortcutInfoCompat.Builder(context, "#6");
            Context context1 = activity.getApplicationContext();
            // ShortcutInfo requires an action on each intent, so ACTION_MAIN is set.
            Intent i = new Intent(context1, GradeupActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutInfoCompat1.setIntents(new Intent[]{
                    i,
            });
            shortcutInfoCompat1.setShortLabel("GradeUp");
            shortcutInfoCompat1.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.gradeup));
            // Both checks read a freshly built ShortcutInfoCompat. A failed check throws before
            // any pin request is sent.
            if (TextUtils.isEmpty(shortcutInfoCompat1.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArray = shortcutInfoCompat1.build().getIntents();
            if (intentsArray == null || intentsArray.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // The null third argument registers no result callback for the user's accept or
            // decline.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfoCompat1.build(), null);
            Toast.makeText(activity, "GradeUp Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }


        // Consuming the event prevents a click from firing after the long press.
        return true;
    }
}
