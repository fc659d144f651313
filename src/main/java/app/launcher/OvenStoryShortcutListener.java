/*
 * Long-press handler that asks the launcher to pin a shortcut with a fixed id, label and icon. The
 * shortcut opens one activity of this app through a single intent. It confirms the built label and
 * intents before the request and shows a toast either way. The toast reports success, or that
 * pinning is unsupported.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodPandaActivity;
import com.galmenia.everykart.R;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class OvenStoryShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public OvenStoryShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context;
            context = activity.getApplicationContext();

            // The shortcut manager uses this id as the shortcut's key, so no other listener may
            // share it.
            ShortcutInfoCompat.Builder shortcutInfoCompat1 = new ShortcutInfoCompat.Builder(context, "#66");
            Context context1 = activity.getApplicationContext();
            // The activity opened is set here independently of the label set below, so the two
            // must be edited separately.
            Intent i = new Intent(context1, FoodPandaActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcutInfoCompat1.setIntents(new Intent[]{
                    i,
            });
            shortcutInfoCompat1.setShortLabel("Oven Story");
            shortcutInfoCompat1.setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.ovenstorys));
            // Each build() yields a new ShortcutInfoCompat from the builder; failing either check
            // throws IllegalArgumentException before pinning.
            if (TextUtils.isEmpty(shortcutInfoCompat1.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intentsArray = shortcutInfoCompat1.build().getIntents();
            if (intentsArray == null || intentsArray.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // The null result callback means acceptance or refusal in the launcher's prompt is
            // never reported back.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcutInfoCompat1.build(), null);
            Toast.makeText(activity, "Oven Story Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // True consumes the long press, preventing a following click.
        return true;
    }
}
